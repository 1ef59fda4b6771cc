/*
 * Shows one notification message whose id comes from the "new_id" argument. initData shows the
 * activity's loading indicator and fetches the message; on a response, the subscriber stores a
 * read record for this message and the current member in the local database if none exists, fills
 * the text views, sizes and loads an optional image, and shows a detail button that opens the
 * message's link in a web activity. onFinish hides the indicator.
 */
package com.belvalin.pointapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.bean.MessageDetailBean;
import com.belvalin.pointapp.database.DbManager;
import com.belvalin.pointapp.database.bean.NotificationMsgStatusBean;
import com.belvalin.pointapp.database.dao.NotificationMsgStatusBeanDao;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;
import jp.co.calsazo.common.glide.ImageLoader;
import jp.co.calsazo.common.utils.ScreenUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageDetailFragment extends BaseAppFragment {
  @BindView(R.id.tv_msg_time)
  TextView tvMsgTime;
  @BindView(R.id.tv_msg_type)
  TextView tvMsgType;
  @BindView(R.id.tv_msg_title)
  TextView tvMsgTitle;
  @BindView(R.id.iv_msg_image)
  ImageView ivMsgImage;
  @BindView(R.id.tv_msg_body)
  TextView tvMsgBody;
  @BindView(R.id.tv_detail)
  TextView tvDetail;
  /**
   * Message id from the arguments; it stays 0 when there are no arguments, and getInt also returns
   * 0 when the key is absent.
   */
  private int newId;

  public static MessageDetailFragment newInstance() {
    return new MessageDetailFragment();
  }

  @Override
  protected int initLayout() {
    return R.layout.fragment_message_detail;
  }

  @Override
  protected void initViews(View view) {
  }

  @Override
  protected void initData() {
    if (getArguments() != null) {
      // Must be read before requestApi, which sends newId.
      newId = getArguments().getInt("new_id");
    }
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
    ApiFactory.dataApi().messageDetail(newId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CreateSubscriber());

  }

  private class CreateSubscriber
      extends
      BaseSubscriberCallBack<ApiResponse<MessageDetailBean>> {
    @Override
    public void onResponse(ApiResponse<MessageDetailBean> messageDetailBeanApiResponse) {
      MessageDetailBean.NewInfoBean infoBean = messageDetailBeanApiResponse.data.getNew_info();
      // Local table of read records, keyed by message id and member number.
      DbManager<NotificationMsgStatusBean> dbManager = new DbManager<>("NOTIFICATION_STATUS");
      List<NotificationMsgStatusBean> notificationMsgStatusBeans = dbManager.queryAnd(
          NotificationMsgStatusBeanDao.Properties.NotificationId.eq(newId),
          NotificationMsgStatusBeanDao.Properties.MemberNo.eq(PointPreferenceUtils.getMemberNo()));
      // remember this message as read for the current member
      if (notificationMsgStatusBeans == null || notificationMsgStatusBeans.size() == 0) {
        NotificationMsgStatusBean statusBean = new NotificationMsgStatusBean();
        // The id is stored as a string, built by concatenating with "".
        statusBean.setNotificationId(newId + "");
        statusBean.setMemberNo(PointPreferenceUtils.getMemberNo());
        // Stores the message's cid along with the read record.
        statusBean.setCid(infoBean.getCid());
        dbManager.insertData(statusBean);
      }
      tvMsgTime.setText(infoBean.getTime());
      tvMsgType.setVisibility(View.VISIBLE);
      tvMsgType.setText(infoBean.getType_name());
      tvMsgTitle.setText(infoBean.getTitle());
      tvMsgBody.setText(infoBean.getBody());
      // The image is shown only when both dimensions are nonzero and there is an image URL;
      // otherwise the view keeps its layout visibility.
      if (infoBean.getImage_width() != 0 && infoBean.getImage_height() != 0 && !TextUtils.isEmpty(infoBean.getImage())) {
        ivMsgImage.setVisibility(View.VISIBLE);
        Log.d("ql", "infoBean.getImage_width(): " + infoBean.getImage_width());
        Log.d("ql", "ScreenUtils.dp2px(infoBean.getImage_width()): " + ScreenUtils.dp2px(infoBean.getImage_width()));
        Log.d("ql", "ScreenUtils.px2dip(ScreenUtils.screenWidth()) - 55: " + (ScreenUtils.px2dip(ScreenUtils.screenWidth()) - 55));
        ViewGroup.LayoutParams layoutParams = ivMsgImage.getLayoutParams();
        // images wider than the available width are scaled down keeping their aspect ratio
        if (infoBean.getImage_width() < ScreenUtils.px2dip(ScreenUtils.screenWidth()) - 55) {
          layoutParams.width = ScreenUtils.dp2px(infoBean.getImage_width());
          layoutParams.height = ScreenUtils.dp2px(infoBean.getImage_height());
          ivMsgImage.setLayoutParams(layoutParams);
        } else {
          // A wider image is given the full available width, and its height follows the image's
          // aspect ratio. For example, 1000x500 at density 2 gives a width of 305 dp = 610 px and
          // a height of 0.5 × 610 = 305 px.
          layoutParams.width = ScreenUtils.dp2px(ScreenUtils.px2dip(ScreenUtils.screenWidth()) - 55);
          // The float cast keeps the ratio fractional; with int division, a ratio like 500/1000
          // would become 0.
          layoutParams.height = (int) (((float) infoBean.getImage_height() / infoBean.getImage_width()) * layoutParams.width);
          Log.d("ql", "infoBean.getImage_height() / infoBean.getImage_width() * layoutParams.width: " + infoBean.getImage_height() / infoBean.getImage_width() * layoutParams.width);
          ivMsgImage.setLayoutParams(layoutParams);
        }
        ImageLoader.loadImage(getActivity(), infoBean.getImage(), ivMsgImage);
      }
      // The button is shown only when there is a link, but the listener below is set either way.
      if (!TextUtils.isEmpty(infoBean.getLink())) {
        tvDetail.setVisibility(View.VISIBLE);
      }
      // The lambda captures infoBean and opens MenuWebActivity with type WEBVIEW_OTHER and the
      // message link as its URL.
      tvDetail.setOnClickListener(view -> {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), MenuWebActivity.class);
        bundle.putString("WEBVIEW_TYPE", "WEBVIEW_OTHER");
        bundle.putString("WEBVIEW_URL", infoBean.getLink());
        intent.putExtras(bundle);
        startActivity(intent);
      });
    }

    @Override
    public void onFailed(int code, String message) {
      super.onFailed(code, message);
    }

    @Override
    public void onFinish() {
      super.onFinish();
      // Hides the loading indicator that initData showed.
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).hideLoading();
      }
    }

  }
}
