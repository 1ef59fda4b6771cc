/*
 * Wraps WebView lifecycle calls: pause and resume each pair the view's own state with the
 * process-wide JavaScript timers, and destroy detaches and resets the view before freeing it.
 */
package com.belvalin.pointapp.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewLifecycleUtils {

    public static void onResume(final WebView webView) {
        webView.onResume();
        webView.resumeTimers();
    }

    public static void onPause(final WebView webView) {
        webView.onPause();
        webView.pauseTimers();
    }

    public static void onDestroy(final WebView webView) {
        if (webView == null) {
            return;
        }

        final ViewGroup parent = (ViewGroup)webView.getParent();
        parent.removeView(webView);

        webView.clearHistory();

        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);

        webView.removeAllViews();
        // destroy runs last, after the view has been detached and its clients cleared.
        webView.destroy();
    }


}
