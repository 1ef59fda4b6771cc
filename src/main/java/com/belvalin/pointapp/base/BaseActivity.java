/*
 * Shared base for the app's plain activities: on every resume it logs the Firebase instance token
 * and asks the server for the latest version. The response reaches updateApp on the main thread,
 * which compares it with the installed version name and shows an update dialog when the server's
 * version is newer. The request lives only between onResume and onPause, which cancels it.
 * createTopTipDialog is a separate helper for a short top banner.
 */
package com.belvalin.pointapp.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.VersionBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import jp.co.calsazo.common.base.BaseAppActivity;
import jp.co.calsazo.common.utils.VersionUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends BaseAppActivity implements CustomAdapt {
    /**
     * Kept across resumes so updateApp can tell whether an update dialog from an earlier check is
     * still showing.
     */
    CustomAlertDialog mCenterDialog;
    CustomAlertDialog mTopDialog;
    private Subscription mVersionSubscription;

    /**
     * 初始化Top Tip
     */
    protected void createTopTipDialog(String content) {
        mTopDialog = new CustomAlertDialog.Builder(this)
                .setContentView(R.layout.dialog_top)
                .setAnimation(R.style.TopDialogAnimation)
                .setFromTop()
                .setFullWidth()
                .setCancelable(true)
                .setText(R.id.tv_dialog_title, content)
                .create()
        ;
        mTopDialog.show();
        // Each tip closes its own dialog, unless the activity is gone with it.
        final CustomAlertDialog topDialog = mTopDialog;
        // new Handler() uses the calling thread's looper, so this method needs a looper thread
        // such as the main thread; the tip is dismissed 2000 ms after it is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    topDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取firebase的token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // The token is only logged; a failed lookup logs the exception and nothing
                        // else happens.
                        if (!task.isSuccessful()) {
                            Log.w("ql", "getInstanceId failed", task.getException());
                            return;
                        }
                        Log.d("ql", task.getResult().getToken());
                    }
                });
        // Responses come to CreateSubscriber on the main thread, which updateApp needs because it
        // builds and shows a dialog.
        mVersionSubscription = ApiFactory.dataApi()
                .version()
                .subscribeOn(Schedulers.io())                //置于IO线程
                .observeOn(AndroidSchedulers.mainThread())  //置于主线程接收并处理
                .subscribe(new CreateSubscriber());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume asks again.
        mVersionSubscription.unsubscribe();
    }

    /**
     * Compares dotted versions segment by segment as integers and stops at the first segment that
     * differs. Example: server 1.2.0 against app 1.1.9 breaks at index 1 with 2 > 1, so i is 1,
     * not 3, and the dialog is shown. Server 1.2 against app 1.2.1 finds both segments equal and i
     * reaches 2, so nothing is shown, because segments only the app has are never read.
     */
    private void updateApp(VersionBean data) {
        String newVer = data.getVersion_number();
        String appVer = VersionUtils.getVersionName();
        try {
            String[] newArr = newVer.split("\\.");
            String[] oldArr = appVer.split("\\.");
            int i = 0;
            for (; i < newArr.length; i++) {

                // A segment the app lacks counts as 0.
                int oldPart = i < oldArr.length ? Integer.parseInt(oldArr[i]) : 0;
                if (Integer.parseInt(newArr[i]) > oldPart) {
                    break;
                }
                if (Integer.parseInt(newArr[i]) < oldPart) {
                    return;
                }
            }
            // 版本相同时不提示
            if (i == newArr.length) {
                return;
            }
        } catch (Exception e) {
            // A segment that is not an integer ends up here and skips the prompt without any
            // message.
            return;
        }
        // Back from the store without updating, the dialog from before is still up.
        if (mCenterDialog != null && mCenterDialog.isShowing()) {
            return;
        }
        // The cancel button and content text are hidden, leaving the title and the update button;
        // the click handler opens the store page with ACTION_VIEW and does not dismiss the dialog.
        mCenterDialog = new CustomAlertDialog.Builder(this)
                .setContentView(R.layout.dialog_center)
                .setAnimation(R.style.CenterDialogAnimation)
                .setFromCenter()
                .setText(R.id.tv_dialog_title, "東急プラザアプリを最新バージョンにアップデートしてください。")
                .setVisibility(R.id.tv_dialog_cancel, View.GONE)
                .setVisibility(R.id.tv_dialog_content, View.GONE)
                .setOnClick(R.id.tv_dialog_next)
                .setText(R.id.tv_dialog_next, "アップデート")
                .setCancelable(false)
                .setOnCustomAlertDialogClickListener((view, which) -> {
                    if (view.getId() == R.id.tv_dialog_next) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.belvaLin.app");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                })
                .create()
        ;
        mCenterDialog.show();
    }

    /**
     * AutoSize maps the screen's height to this many dp, because isBaseOnWidth returns false.
     */
    @Override
    public float getSizeInDp() {
        //适配设计稿的宽/小尺寸
        return 657;
    }

    @Override
    public boolean isBaseOnWidth() {
        //基于宽或高来适配
        return false;
    }

    /**
     * Only successful responses reach updateApp; failures go to the base callback, so no prompt
     * appears when the request fails.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<VersionBean>> {

        @Override
        public void onResponse(ApiResponse<VersionBean> response) {
            updateApp(response.data);

        }

        @Override
        public void onFailed(int status, String message) {
            super.onFailed(status, message);

        }
    }


}
