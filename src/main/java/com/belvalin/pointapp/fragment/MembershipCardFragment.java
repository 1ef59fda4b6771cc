/*
 * Shows the member card: member number, a barcode of it, available, expiring and limit points, and
 * a birthday bonus granted this month. initViews fills placeholder values, draws the barcode at
 * the view's measured size and forces full screen brightness, saving the old value; hideFragment
 * restores it and showFragment saves and forces it again. initData shows the activity's loading
 * indicator and starts two independent requests. Each subscriber's onFinish bumps a shared
 * counter, and the indicator is hidden once both have finished. Point values are also copied into
 * static fields.
 */
package com.belvalin.pointapp.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.bean.PointInquiriesBean;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;
import com.treasuredata.android.TDCallback;
import com.treasuredata.android.TreasureData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 说明:   会员卡fragment
 */
public class MembershipCardFragment extends BaseAppFragment {
  @BindView(R.id.cl_birthday)
  ConstraintLayout clBirthday;
  @BindView(R.id.tv_birthday_time)
  TextView tvBirthdayTime;
  @BindView(R.id.tv_birthday_point)
  TextView tvBirthdayPoint;

  @BindView(R.id.iv_code)
  ImageView ivCode;
  /**
   * Window brightness as it was before this fragment set it to 1.0f; hideFragment writes it back.
   */
  private float brightness;
  private String memberNo;
  @BindView(R.id.tv_point)
  TextView tvPoint;
  @BindView(R.id.tv_expired)
  TextView tvExpired;
  @BindView(R.id.tv_limit_point)
  TextView tvLimitPoint;
  @BindView(R.id.tv_member_no)
  TextView tvMemberNo;
  /**
   * Number of finished requests; hideApiLoading hides the indicator when it reaches 2, one for
   * each subscriber.
   */
  private int mTotalApi;
  /**
   * These three are static, so they are shared by every instance and keep the last response after
   * the fragment is gone.
   */
  public static int point;
  public static int expired;
  public static int limitPoint;

  public static MembershipCardFragment newInstance() {
    return new MembershipCardFragment();
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_membership_card;
  }

  @Override
  protected void initViews(View view) {
    // Sets memberNo, which the posted barcode code below reads.
    updateMember();
    // Without an activity, both the barcode drawing and the brightness change are skipped.
    if (getActivity() == null) {
      return;
    }
    // Posting defers the code until the view has been laid out, so getWidth and getHeight return
    // the real size instead of 0.
    ivCode.post(() -> {
      int width = ivCode.getWidth();
      Bitmap bitmap = Utils.getBarCodeWithoutPadding(width, width, ivCode.getHeight(), memberNo);
      ivCode.setImageBitmap(bitmap);
    });
    Window window = getActivity().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // The current brightness is saved before being forced to maximum so that it can be restored
    // when the fragment is hidden.
    brightness = lp.screenBrightness;
    lp.screenBrightness = 1.0f;
    window.setAttributes(lp);
  }

  private void updateMember() {
    memberNo = PointPreferenceUtils.getMemberNo();
    tvMemberNo.setText(memberNo);
    // Placeholders until pointInquiries answers; the expiry field defaults to the current year.
    tvPoint.setText("0");
    tvExpired.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    // The leading space matches the " %s" format used when the real value arrives.
    tvLimitPoint.setText(" " + "0");
  }

  @Override
  protected void initData() {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).showLoading();
    }
    requestApi();
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void requestApi() {
    // The two requests are not chained, so either subscriber may finish first; the counter in
    // hideApiLoading does not depend on order.
    ApiFactory.dataApi()
        .pointInquiries()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CreateSubscriber());
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    // Calendar.MONTH is zero-based, hence the +1; "%d%02d" yields the year followed by a two-digit
    // month, so month 3 becomes "03".
    String yearMonth = String.format("%d%02d", year, month);
    ApiFactory.dataApi().pointHistory(yearMonth, 1, 900)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PointHistorySubscriber());
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).notReadMessageApi();//检查通知
    }

  }

  private void hideApiLoading() {
    // The pre-increment counts this call before the comparison, so only the second finished
    // request hides the indicator.
    if (++mTotalApi == 2) {
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).hideLoading();
      }
    }
  }

  @OnClick(R.id.tv_donate)
  public void onClick() {
    startFragment(DonationListFragment.newInstance());
  }

  @Override
  protected void hideFragment() {
    // Restores the brightness saved in initViews or showFragment.
    Window window = getActivity().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.screenBrightness = brightness;
    window.setAttributes(lp);
  }

  @Override
  protected void showFragment() {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).showNoticeButton();
      ((MainActivity) getActivity()).showMenuButton();
      ((MainActivity) getActivity()).showMainTitleImage();
      ((MainActivity) getActivity()).notReadMessageApi();
    }
    Window window = getActivity().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // The value is saved again on every show, so a brightness change made while hidden is what
    // gets restored next time.
    brightness = lp.screenBrightness;
    lp.screenBrightness = 1.0f;
    window.setAttributes(lp);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  private class CreateSubscriber
      extends
      BaseSubscriberCallBack<ApiResponse<PointInquiriesBean>> {
    @Override
    public void onResponse(ApiResponse<PointInquiriesBean> info) {
      // Values go to the static fields first and are then shown; the limit gets the same leading
      // space as the placeholder.
      point = info.data.getPoint_info().getAvailable_point();
      expired = info.data.getPoint_info().getExpired_at();
      limitPoint = info.data.getPoint_info().getLimit_point();
      tvPoint.setText(String.valueOf(point));
      tvExpired.setText(String.valueOf(expired));
      tvLimitPoint.setText(String.format(" %s", limitPoint));
      memberNo = PointPreferenceUtils.getMemberNo();
      // Redraws the barcode at a fixed size, replacing the one drawn from the view's measured size
      // in initViews.
      Bitmap barCodeWithoutPadding = Utils.getBarCodeWithoutPadding(470, 470, 96, memberNo);
      ivCode.setImageBitmap(barCodeWithoutPadding);

      // Logs a TreasureData event carrying the member number as "ID", then asks the SDK to upload
      // queued events; both callbacks only write to the log.
      Map<String, Object> map = new HashMap<>();
      map.put("ID", memberNo);
      TreasureData.sharedInstance()
          .addEventWithCallback(
              "tokyu_plaza_db",
              "tokyu_plaza_applog_android",
              map,
              new TDCallback() {
                @Override
                public void onSuccess() {
                  Log.d("TAG", "onSuccess: ");
                }

                @Override
                public void onError(String s, Exception e) {
                  Log.d("TAG", "errorCode: " + s + ", detail: " + e.toString());
                }
              });
      TreasureData.sharedInstance().uploadEventsWithCallback(new TDCallback() {
        @Override
        public void onSuccess() {
          Log.d("TAG", "onSuccess: ");
        }

        @Override
        public void onError(String s, Exception e) {
          Log.d("TAG", "errorCode: " + s + ", detail: " + e.toString());
        }
      });
    }

    @Override
    public void onFailed(int code, String message) {
      super.onFailed(code, message);
      // For codes 15 and 16, a dialog says the member information is invalid and the service
      // cannot be used; other codes get only the base handling.
      if (code == 15 || code == 16) {
        createCenterTipDialog("会員情報が無効になっています。現在サービスをご利用いただけません。");
      }
    }

    @Override
    public void onFinish() {
      // Counts this request as finished for the shared loading indicator.
      super.onFinish();
      hideApiLoading();
    }

  }

  private class PointHistorySubscriber
      extends
      BaseSubscriberCallBack<ApiResponse<PointHistoryBean>> {
    @Override
    public void onResponse(ApiResponse<PointHistoryBean> pointHistoryBeanApiResponse) {
      for (PointHistoryBean.HistoryInfoBean historyInfoBean : pointHistoryBeanApiResponse.data.getHistory_info()) {
        try {
          // The current year and month are recomputed for each history entry.
          Calendar calendar = Calendar.getInstance();
          int year = calendar.get(Calendar.YEAR);
          int month = calendar.get(Calendar.MONTH) + 1;
          // The slash form "%d/%02d" is compared with the first seven characters of the trading
          // date, so a match needs the date to start with the year, a slash and a two-digit month.
          String currentYearMonth = String.format("%d/%02d", year, month);
          // A trading date shorter than seven characters throws here; the empty catch below then
          // skips that entry and the loop goes on.
          String tradingYearMonth = historyInfoBean.getTrading_date().substring(0, 7);
          // show the birthday bonus granted in the current month
          if (currentYearMonth.equals(tradingYearMonth) &&
              "誕生日".equals(historyInfoBean.getReason())) {

            // Only the month number is shown, and break makes the first matching entry win.
            tvBirthdayTime.setText(String.valueOf(month));
            tvBirthdayPoint.setText(String.valueOf(historyInfoBean.getChange_sum()));
            clBirthday.setVisibility(View.VISIBLE);
            break;
          }
        } catch (Exception e) {

        }
      }
    }

    @Override
    public void onFailed(int code, String message) {
      super.onFailed(code, message);
    }

    @Override
    public void onFinish() {
      super.onFinish();
      // As in CreateSubscriber, this is the second of the two counted finishes.
      hideApiLoading();
    }

  }

}
