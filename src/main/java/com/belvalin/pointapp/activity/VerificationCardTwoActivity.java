/*
 * Second step of card verification: it reads a first and a last name and sends them, with the
 * member number passed in by the previous screen, to the userInfo API, then acts on the result. A
 * send tap runs checkParams. Only when that passes is the progress overlay shown and requestApi
 * called, and requestApi reads the name that checkParams stored. CreateSubscriber handles the
 * answer on the main thread and hides the overlay in onFinish.
 */
package com.belvalin.pointapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.UserInfoBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerificationCardTwoActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_first_name)
  EditText etFirstName;
  @BindView(R.id.et_last_name)
  EditText etLastName;
  @BindView(R.id.tv_name_error)
  TextView tvNameError;
  @BindView(R.id.rl_progressbar)
  RelativeLayout rlProgressbar;

  private String firstName;
  private String lastName;
  private String name;
  private String memberNo;

  @Override
  protected int initLayout() {
    return R.layout.activity_verfiacation_card_two;
  }

  @Override
  protected void initViews() {
    tvTitle.setText(getString(R.string.verification_card));
    if (getBundle() != null){
      // memberNo stays null when the screen opens without a bundle or without this key, and that
      // null is what requestApi sends.
      memberNo = getBundle().getString("MEMBER_NO");
    }
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void requestApi() {
    // The joined name goes through Utils.ToSBC before sending. The request runs on the IO
    // scheduler and delivers on the main thread, where the subscriber changes views.
    ApiFactory.dataApi().userInfo(memberNo, Utils.ToSBC(name))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CreateSubscriber());
  }

  @Override
  @OnClick({R.id.iv_back, R.id.tv_send})
  protected void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_send:
        if (checkParams()) {
          rlProgressbar.setVisibility(View.VISIBLE);
          // Under Android's View rules, passing null still marks the overlay clickable, so it
          // takes the taps meant for the form beneath while the request runs.
          rlProgressbar.setOnClickListener(null);
          requestApi();
        }
        break;
    }
  }

  private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<UserInfoBean>> {

    @Override
    public void onResponse(ApiResponse<UserInfoBean> response) {
      HashMap map = new HashMap<>();
      map.put("USER_INFO", response.data);
      startActivity(RegisterInfoEditActivity.class,map);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
      super.onFailed(errorCode, errorMessage);
      // Codes 15 and 21 show a fixed message under the name fields, and code 10008 opens
      // ForgetIdActivity. Any other code gets only the superclass handling.
      switch (errorCode) {
        case 15:
        case 21:
          tvNameError.setText("入力頂いた会員カード番号が利用不可になっております");
          break;
        case 10008:
          startActivity(ForgetIdActivity.class);
          break;
      }
    }

    @Override
    public void onFinish() {
      super.onFinish();
      rlProgressbar.setVisibility(View.GONE);
    }
  }

  private boolean checkParams() {
    tvNameError.setText(null);
    firstName = etFirstName.getText().toString();
    lastName = etLastName.getText().toString();
    // Each empty field adds its own line ending in a newline. With both empty, the text is two
    // lines, and the substring drops the final newline so no blank line follows.
    String error = "";
    if (TextUtils.isEmpty(firstName)) {
      error += "氏名（姓）が正しく入力されていません\n";
    }
    if (TextUtils.isEmpty(lastName)) {
      error += "氏名（名）が正しく入力されていません\n";
    }
    if (!TextUtils.isEmpty(error)) {
      tvNameError.setText(error.substring(0, error.length() - 1));
      return false;
    }
    // The parts are joined with no separator, so first name A and last name B give AB.
    name = firstName + lastName;
    return true;
  }
}
