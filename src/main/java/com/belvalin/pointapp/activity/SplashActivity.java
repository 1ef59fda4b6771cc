/*
 * Shows the launch screen, asks for notification permission first on Android 13 and later, then
 * waits two seconds, fetches the server's version record and routes the user from it. initViews
 * either requests POST_NOTIFICATIONS or goes straight to handleRequestApi, and
 * onRequestPermissionsResult joins the same path whatever the user chose. The version answer, or
 * an empty VersionBean on failure, reaches checkUpdate. checkUpdate either shows a blocking update
 * dialog or opens the tutorial, main or login screen and finishes. The static handler and the
 * stored subscription are the shared state that onDestroy clears, so nothing runs after the screen
 * is gone.
 */
package com.belvalin.pointapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.VersionBean;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;
import com.treasuredata.android.TDCallback;
import com.treasuredata.android.TreasureData;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.common.base.BaseAppActivity;
import jp.co.calsazo.common.utils.VersionUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页面
 */
public class SplashActivity extends BaseAppActivity implements CustomAdapt {

    /**
     * Static, so every instance of this screen shares it. Its pending posts hold this activity
     * through the method reference, so onDestroy must remove them.
     */
    private static Handler mHandler = new Handler();
    /**
     * Delay in milliseconds before the version request, so the splash layout stays up for at least
     * two seconds.
     */
    private static final int TIME_OUT = 2000;
    /**
     * mCenterDialog holds the update prompt built in checkUpdate.
     */
    private CustomAlertDialog mNoticeDialog, mCenterDialog;
    /**
     * Kept so onDestroy can unsubscribe a version request still in flight.
     */
    private Subscription mVersionSubscription;

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older releases have nothing
        // to ask, so the delayed request starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {// 权限申请
            checkNotificationPermission();
        } else {
            handleRequestApi();
        }
    }

    private void handleRequestApi() {
        mHandler.postDelayed(this::requestApi, TIME_OUT);
    }

    /**
     * Lets onRequestPermissionsResult tell this prompt's answer apart from any other permission
     * request.
     */
    private static final int PERMISSION_NOTIFICATION_REQUEST = 100;

    private void checkNotificationPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
        // Only a denied state shows the system prompt. Its answer arrives later in
        // onRequestPermissionsResult, which starts the delay from there.
        if (result == PackageManager.PERMISSION_DENIED) {// 未授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_NOTIFICATION_REQUEST);
        } else {
            handleRequestApi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on to the version check whether grantResults says granted or denied, so refusing
        // notifications never blocks launch.
        if (requestCode == PERMISSION_NOTIFICATION_REQUEST) {
            handleRequestApi();
        }
    }

    @Override
    protected void onViewClicked(@NonNull View v) {
    }

    @Override
    protected void initData() {
        // Asks Firebase for the instance ID in the background. The outcome is only logged, and
        // nothing here keeps the token or waits for it before routing.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("token", "getInstanceId failed", task.getException());
                            return;
                        }

                        // 不在日志中输出token本身
                        Log.d("token", "getInstanceId succeeded");
                    }
                });
    }

    @Override
    protected void requestApi() {
        // The call runs on the io scheduler and its result is delivered on the main thread,
        // because checkUpdate shows dialogs and starts activities.
        mVersionSubscription = ApiFactory.dataApi().version()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * Compares versions by dot-separated segment as integers, left to right. Example: server
     * "1.2.10" against app "1.2.9" gives 10 > 9, so an update is required, where a string compare
     * would not. The first unequal segment decides, and equal versions need no update. Only the
     * server's segment count is walked, so any extra app segments are ignored, and a segment the
     * app lacks counts as 0. If there is no server version, or a segment is not a number, the
     * exception path leaves needUpdate false.
     */
    @SuppressLint("SetTextI18n")
    private void checkUpdate(@NonNull VersionBean data) {
        String serverVersion = data.getVersion_number();// 接口返回的数值
        String versionName = VersionUtils.getVersionName();// 现在App的版本号
        boolean needUpdate = false;
        try {
            String[] serverSegments = serverVersion.split("\\.");// 拆分每个数据
            String[] appSegments = versionName.split("\\.");
            for (int index = 0; index < serverSegments.length; index++) {
                int appNumber = index < appSegments.length ? Integer.parseInt(appSegments[index]) : 0;
                // Example: server 1.3 against app 1.10.0 compares 1 with 1, then 3 with 10. Since
                // 3 is smaller, the loop stops with no update.
                if (Integer.parseInt(serverSegments[index]) > appNumber) {// '>' 要升级
                    needUpdate = true;
                    break;
                } else if (Integer.parseInt(serverSegments[index]) < appNumber) {// '<'不升级
                    break;
                }
            }
        } catch (Exception e) {
            // 版本号无法解析时不升级
            needUpdate = false;
        }
        // The update dialog cannot be cancelled and hides the cancel button. Returning here skips
        // finish, so the user stays on this screen with only the update button.
        if (needUpdate) {
            mCenterDialog = new CustomAlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_center)
                    .setAnimation(R.style.CenterDialogAnimation)
                    .setFromCenter()
                    .setText(R.id.tv_dialog_title, "サンプルモールアプリを最新バージョンにアップデートしてください。")
                    .setVisibility(R.id.tv_dialog_cancel, View.GONE)
                    .setVisibility(R.id.tv_dialog_content, View.GONE)
                    .setOnClick(R.id.tv_dialog_next)
                    .setText(R.id.tv_dialog_next, "アップデート")
                    .setCancelable(false)
                    .setOnCustomAlertDialogClickListener((view, which) -> {
                        if (view.getId() == R.id.tv_dialog_next) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.pointapp");
                            // Opens the store page through ACTION_VIEW; nothing on this path
                            // finishes the activity.
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    })
                    .create();
            mCenterDialog.show();
            return;
        }
        // Routing order: the first-launch flag wins over everything. Next, a stored token together
        // with the login flag opens the main screen, and anything else goes to login.
        if (PointPreferenceUtils.getLaunchFirstStatus()) {
            startActivity(TutorialActivity.class);
        } else if (!TextUtils.isEmpty(PointPreferenceUtils.getToken()) && PointPreferenceUtils.getLoginStatus()) {
            // 已登录时跳转到首页
            Intent intent = new Intent(this, MainActivity.class);
            // Whatever extras launched this activity are copied onto the main screen's intent.
            // getExtras returns null when there are none, hence the check.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        } else {
            startActivity(LoginActivity.class);
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    /**
     * Handles the version request on the main thread. Each of its three callbacks calls
     * checkUpdate, so a failed request still routes the user.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<VersionBean>> {

        @Override
        public void onResponse(ApiResponse<VersionBean> response) {
            // Routing is started first; the analytics event below is then queued and uploaded
            // regardless of which screen opened.
            checkUpdate(response.data);
            // 打点发送部分
            Map<String, Object> record = new HashMap<>();
            record.put("ID", null);
            // addEventWithCallback queues one record for the named database and table, and
            // uploadEventsWithCallback then sends the queue. Both callbacks only log the outcome.
            TreasureData.sharedInstance().addEventWithCallback("tokyu_plaza_db", "tokyu_plaza_applog_android", record, new TDCallback() {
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

        /**
         * A failed version request goes on as if no update were needed.
         */
        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            checkUpdate(new VersionBean());
        }

        @Override
        public void onException(String message) {
            // An exception takes the same path as onFailed, with an empty VersionBean.
            checkUpdate(new VersionBean());
        }
    }

    /**
     * Removes the delayed requestApi and drops a version answer still on its way, so neither
     * reaches this activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除所有Callback和Message
        mHandler.removeCallbacksAndMessages(null);
        if (mVersionSubscription != null) {
            mVersionSubscription.unsubscribe();
        }
    }

    private void showNoticeDialog() {
        mNoticeDialog = new CustomAlertDialog.Builder(this)
                .setContentView(R.layout.dialog_notice)
                .setHasAnimation(true)
                .setAnimation(R.style.CenterDialogAnimation)
                .setFromCenter()
                .setCancelable(true)
                .setOnClick(R.id.tv_dialog_next)
                .setOnClick(R.id.tv_dialog_cancel)
                .setOnCustomAlertDialogClickListener((view, which) -> {
                    if (mNoticeDialog.isShowing()) {
                        mNoticeDialog.dismiss();
                    }
                    if (view.getId() == R.id.tv_dialog_next) {
                        // 跳转到系统设置中打开消息推送
                        gotoSet();
                    }
                })
                .create();
        mNoticeDialog.show();
    }

    // 跳转到设置界面
    private void gotoSet() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean isBaseOnWidth() {
        // With isBaseOnWidth false, the autosize library scales this screen by its height, taken
        // as the 657 dp returned by getSizeInDp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 657;
    }
}
