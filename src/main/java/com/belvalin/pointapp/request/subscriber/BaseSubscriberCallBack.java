/*
 * Base RxJava 1 subscriber for API calls whose responses extend ApiResponse: it checks
 * connectivity before the request, routes each response by its status code, and turns failures
 * into dialogs over the current activity. Subclasses implement onResponse and may override
 * onFailed, onException and onFinish. onFinish is reached from onStart when offline, from
 * onCompleted, or from onError, while onNext never calls it. Center dialogs share the
 * mCenterDialog field, and each click listener dismisses whichever dialog that field holds at
 * click time. The status 10005 and 10009 dialogs are posted to the main thread, and the other
 * dialogs are shown on the calling thread.
 */
package com.belvalin.pointapp.request.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.LoginActivity;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import jp.co.calsazo.common.BaseApplication;
import jp.co.calsazo.common.utils.NetworkUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 抽象一个Subscriber类，按返回的状态码分发处理结果
 *
 * @param <T> 需要继承ApiResponse
 */
public abstract class BaseSubscriberCallBack<T extends ApiResponse> extends Subscriber<T> {

    /**
     * Holds the latest top tip; createTopTipDialog replaces it on every call, and its timed
     * dismiss uses a local copy instead.
     */
    private CustomAlertDialog mTopDialog;
    /**
     * Replaced by every center dialog built here, including those from showDialog and
     * showUpdateDialog.
     */
    private CustomAlertDialog mCenterDialog;

    // 先执行start方法，无网络时直接结束并取消订阅
    @Override
    public void onStart() {
        super.onStart();
        // Checked with the application instance before any response can arrive; only the dialog
        // depends on the current activity.
        if (!NetworkUtil.isAvailable(BaseApplication.getInstance())) {
            createCenterTipDialog("ネットワーク環境が不安定な状態となっております");
            // Subclasses see onException with this fixed text and then onFinish, in that order,
            // before the request would have produced anything.
            onException("网络请求失败");
            onFinish();
            // Runs last so the hooks above still fire. Afterwards the subscriber reports itself
            // unsubscribed, so sources that check this stop delivering.
            unsubscribe();   //取消订阅
        }
    }

    // 事件全部执行完毕
    @Override
    public void onCompleted() {
        // Rx does not call onCompleted after onError, so onFinish runs once on either terminal
        // path.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Logs the message and each stack frame under the "ql" tag. The message may be null, and
        // that null is also what onException receives.
        Log.d("ql", "onError: " + e.getMessage());
        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
            Log.d("ql", "onError: ClassName: " + stackTraceElement.getClassName()
                    + "  MethodName: " + stackTraceElement.getMethodName()
                    + "  LineNumber: " + stackTraceElement.getLineNumber());
        }
        createCenterTipDialog("システムエラーが発生しました。しばらく経ってからお試しください。");
        onException(e.getMessage());
        onFinish();
    }

    /**
     * 根据状态码分发返回结果
     *
     * @param response
     */
    @Override
    public void onNext(T response) {
        // For example, status 0 goes to onResponse, 20 only shows its message, 10005 logs the user
        // out, 10009 asks for an update, and any other value, such as 500, reaches onFailed(500,
        // message). Statuses 20, 10005 and 10009 reach neither onResponse nor onFailed.
        if (response.status == 0) {  //正确回调结果
            onResponse(response);
            return;
        }
        if (response.status == 20) {   //表示提示消息
            createCenterTipDialog(response.message);
            return;
        }
        if (response.status == 10005) {
            showDialog(response.message);   //清除数据并返回登录页
            return;
        }
        if (response.status == 10009) {     //升级版本
            showUpdateDialog(response.message);
            return;
        }
        onFailed(response.status, response.message);   //错误回调
    }

    private void showDialog(final String msg) {
        // A one-item Observable hopped to the main thread with observeOn, so the dialog is built
        // and shown on the UI thread wherever onNext runs. It emits null once and never completes.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscriber.onNext(null);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object ignored) {
                        mCenterDialog = new CustomAlertDialog.Builder(BaseApplication.currentActivity())
                                .setContentView(R.layout.dialog_center)
                                .setAnimation(R.style.CenterDialogAnimation)
                                .setFromCenter()
                                .setText(R.id.tv_dialog_title, msg)
                                .setVisibility(R.id.tv_dialog_cancel, View.GONE)
                                .setVisibility(R.id.tv_dialog_content, View.GONE)
                                .setOnClick(R.id.tv_dialog_next)
                                .setCancelable(false)
                                .setOnCustomAlertDialogClickListener((view, which) -> {
                                    if (mCenterDialog.isShowing()) {
                                        mCenterDialog.dismiss();
                                    }
                                    switch (view.getId()) {
                                        case R.id.tv_dialog_next:
                                            // Clears all stored preferences before the login
                                            // screen opens.
                                            PointPreferenceUtils.clearAllSp();
                                            Intent intent = new Intent(BaseApplication.getInstance().getBaseContext(), LoginActivity.class);
                                            // NEW_TASK is needed because the start comes from the
                                            // application context rather than an activity, and
                                            // CLEAR_TASK removes the existing activities so back
                                            // cannot return to them.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                                            BaseApplication.getInstance().startActivity(intent);
                                            break;
                                    }

                                })
                                .create();
                        mCenterDialog.show();

                    }
                });
    }


    private void showUpdateDialog(final String message) {
        // Same main-thread hop as in showDialog.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscriber.onNext(null);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object ignored) {
                        mCenterDialog = new CustomAlertDialog.Builder(BaseApplication.currentActivity())
                                .setContentView(R.layout.dialog_center)
                                .setAnimation(R.style.CenterDialogAnimation)
                                .setFromCenter()
                                .setText(R.id.tv_dialog_title, "サンプルモールアプリを最新バージョンにアップデートしてください。")
                                .setVisibility(R.id.tv_dialog_cancel, View.GONE)
                                .setVisibility(R.id.tv_dialog_content, View.GONE)
                                .setOnClick(R.id.tv_dialog_next)
                                .setCancelable(false)
                                .setOnCustomAlertDialogClickListener((view, which) -> {
                                    if (mCenterDialog.isShowing()) {
                                        mCenterDialog.dismiss();
                                    }
                                    switch (view.getId()) {
                                        case R.id.tv_dialog_next:
                                            // Started from the current activity, so no NEW_TASK
                                            // flag is needed here.
                                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.belvaLin.app");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            BaseApplication.currentActivity().startActivity(intent);
                                            break;
                                    }

                                })
                                .create();
                        mCenterDialog.show();

                    }
                });
    }

    /**
     * 创建一个Top警告弹窗，2秒后自动关闭
     *
     * @param message
     */
    protected void createTopTipDialog(String message) {
        final Activity activity = BaseApplication.currentActivity();
        // Cancelable, unlike the center dialogs, so the user may close it before the timer fires.
        mTopDialog = new CustomAlertDialog.Builder(activity)
                .setContentView(R.layout.dialog_top)
                .setAnimation(R.style.TopDialogAnimation)
                .setFromTop()
                .setFullWidth()
                .setCancelable(true)

                .setText(R.id.tv_dialog_title, message)
                .create();
        mTopDialog.show();
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one. The dismiss of this tip's own dialog runs 2000 ms after show, unless its activity
        // is gone.
        final CustomAlertDialog topDialog = mTopDialog;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Skips the dismiss once the activity that showed the dialog has been destroyed.
                if (!activity.isDestroyed()) {
                    topDialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * 创建一个中间信息框
     *
     * @param message
     */
    protected void createCenterTipDialog(String message) {
        // Unlike showDialog and showUpdateDialog, this builds and shows on the caller's thread, so
        // onStart, onError and onNext must run on the main thread when they reach here.
        mCenterDialog = new CustomAlertDialog.Builder( BaseApplication.currentActivity())
                .setContentView(R.layout.dialog_center)
                .setAnimation(R.style.CenterDialogAnimation)
                .setFromCenter()
                .setText(R.id.tv_dialog_title, message)
                .setVisibility(R.id.tv_dialog_cancel, View.GONE)
                .setVisibility(R.id.tv_dialog_content, View.GONE)
                .setOnClick(R.id.tv_dialog_next)
                .setCancelable(false)
                .setOnCustomAlertDialogClickListener((view, which) -> {
                    // Only closes the dialog; the OK button triggers no further action here.
                    if (mCenterDialog.isShowing()) {
                        mCenterDialog.dismiss();
                    }
                })
                .create();
        mCenterDialog.show();

    }

    /**
     * 请求成功
     *
     * @param response 返回json数据模型
     */
    public abstract void onResponse(T response);

    /**
     * 服务器返回错误状态
     *
     * @param status
     * @param message
     */
    public void onFailed(int status, String message) {
    }

    /**
     * 错误
     *
     * @param message 错误信息
     */
    public void onException(String message) {
    }

    /**
     * 结束
     */
    public void onFinish() {
    }


}
