/*
 * Base activity for screens that show a page in a bound WebView. initViews configures the
 * WebView's settings, and initData attaches one client for navigation and a chrome client for the
 * title and progress, so both must run after the views are bound. Subclasses react through three
 * empty hooks: showTitle receives page titles, shouldOverrideUrl receives every http or https link
 * the user follows, and updateNavigateDisplay runs at each page start. Each lifecycle method calls
 * the WebView's lifecycle before the parent's.
 */
package com.belvalin.pointapp.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.utils.GlobalUtils;
import com.belvalin.pointapp.utils.WebViewLifecycleUtils;

/**
 * 描述：WebView内加载活动基类页面
 */
public abstract class WebViewBaseActivity extends BaseActivity {

    /**
     * Set when a page starts loading; onPageFinished reloads a .pdf URL only while this is false.
     */
    boolean isShow;
    @BindView(R.id.wb_common)
    protected WebView mWebView;
    @BindView(R.id.pb_loading)
    protected ProgressBar mProgressBar;
    /**
     * Subclasses may clear this to keep the scroll position when a page finishes loading.
     */
    protected boolean mIsScrollToTop = true;

    protected void showTitle(String title) {
    }

    protected void shouldOverrideUrl(String url) {
    }

    protected void updateNavigateDisplay() {
    }

    @Override
    protected void initViews() {
        // 获取WebSetting对象
        WebSettings webSettings = mWebView.getSettings();
        // 设置支持缩放、设置支持缩放有效
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript
        webSettings.setGeolocationEnabled(true);// 设置允许访问地理定位
        // 保存密码
        webSettings.setSavePassword(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // (计算布局大小来缩放网页大小)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩小内容以适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // 兼容模式下允许混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    protected void initData() {
        // 添加响应事件
        mWebView.setWebViewClient(new BaseWebViewClient());
        // 设置进度条
        mWebView.setWebChromeClient(new BaseWebChromeClient());
    }

    @Override
    protected void onResume() {
        // The WebView resumes before BaseActivity starts its version check, and it pauses before
        // that check is cancelled.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    private class BaseWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            mProgressBar.setVisibility(View.VISIBLE);
            isShow = true;

            updateNavigateDisplay();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (url.contains(".pdf") && !isShow) {
                mWebView.loadUrl(url);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            // 载入完成回到头部
            if (mIsScrollToTop) {
                // The scroll is posted 300 ms later on the main looper; the null check covers a
                // WebView whose binding was cleared in the meantime.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (mWebView != null)
                        mWebView.scrollTo(0, 0);
                }, 300);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The method always returns true, so the WebView never follows a link by itself. http
            // and https URLs go to shouldOverrideUrl for the subclass to handle, and any other
            // scheme, or a URL with no scheme, is dropped.
            String protocol = Uri.parse(url).getScheme();
            if (protocol != null) {
                protocol = protocol.toLowerCase();
            }
            if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
                shouldOverrideUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // On staging, the HTTP auth challenge is answered with fixed credentials for any host
            // and realm; otherwise the default handling applies.
            if (GlobalUtils.getInstance().isStaging()) {
                handler.proceed("STAGING_USER", "STAGING_PASSWORD");
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

    }

    private class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Null titles are skipped so subclasses only ever get a non-null string.
            if (title != null) {
                showTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
            mProgressBar.setProgress(newProgress);
        }
    }

}
