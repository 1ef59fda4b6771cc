/*
 * Shows a web page in the base class's WebView. The address and title come from the launching
 * intent's WEBVIEW_TYPE extra: about-us, contact-us, or another address passed in WEBVIEW_URL.
 * Addresses containing ".pdf" are routed through an embedded document viewer, both on first load
 * and when a link is intercepted. The back and forward images step through the WebView history and
 * are dimmed when that direction is unavailable. Page titles reported by the base class replace
 * the header text, unless the starting address is a PDF, in which case the passed title stays.
 */
package com.belvalin.pointapp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.WebViewBaseActivity;

public class MenuWebActivity extends WebViewBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_navigate_before)
    ImageView ivNavigateBefore;
    @BindView(R.id.iv_navigate_next)
    ImageView ivNavigateNext;

    /**
     * The default address is kept when the intent has no extras, has an unmatched WEBVIEW_TYPE, or
     * is an other-type request without WEBVIEW_URL.
     */
    private String url = "https://www.points-mall.example/point/#contact";
    @Override
    protected int initLayout() {
        return R.layout.activity_menu_about_us;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            switch (bundle.getString("WEBVIEW_TYPE","")){
                case "WEBVIEW_ABOUT_US":
                    tvTitle.setText(getString(R.string.about_us));
                    url = "https://www.points-mall.example/point/";
                    break;
                case "WEBVIEW_CONTACT_US":
                    // The contact page is the only type that clears the base class's
                    // mIsScrollToTop flag.
                    mIsScrollToTop = false;
                    tvTitle.setText(getString(R.string.contact_us));
                    url = "https://www.points-mall.example/point/#contact";
                    break;
                case "WEBVIEW_OTHER":
                    if(bundle.containsKey("WEBVIEW_URL")){
                        url = bundle.getString("WEBVIEW_URL");
                    }
                    // A passed title is used only for PDF addresses, because showTitle ignores
                    // page titles for them.
                    if(url.contains(".pdf")&&bundle.containsKey("WEBVIEW_TITLE")){
                        tvTitle.setText(bundle.getString("WEBVIEW_TITLE"));
                    }
                    break;
            }
        }

    }
    @Override
    protected void initData() {
        super.initData();
        // This is a plain substring test, so an address with ".pdf" anywhere in it, such as in a
        // query, also takes the viewer path.
        if(url.contains(".pdf")){
            // A PDF URL is appended, encoded, to the viewer address, and any other URL loads as is.
            mWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
        }else{
            mWebView.loadUrl(url);
        }
    }
    @OnClick(R.id.iv_close)
    public void onCloseWebView(){
        finish();
    }
    @Override
    protected void initListener() {

    }
    @OnClick(R.id.iv_navigate_before)
    public void onNavigateBefore(){
        if(mWebView.canGoBack()){
            mWebView.goBack();
            // The buttons are re-dimmed after each step so their alpha matches the new history
            // position.
            updateNavigateDisplay();
        }
    }
    @OnClick(R.id.iv_navigate_next)
    public void onNavigateNext(){
        if(mWebView.canGoForward()){
            mWebView.goForward();
            updateNavigateDisplay();
        }
    }
    @Override
    protected void updateNavigateDisplay() {
        // Full opacity when that direction is available, 0.3 when it is not.
        ivNavigateBefore.setAlpha(mWebView.canGoBack()?1f:0.3f);
        ivNavigateNext.setAlpha(mWebView.canGoForward()?1f:0.3f);
    }

    @Override
    protected void requestApi() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void shouldOverrideUrl(String url) {
        super.shouldOverrideUrl(url);
        if(url.contains(".pdf")){
            mWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
        }else{
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void showTitle(String title) {
        super.showTitle(title);
        // Tests the field rather than the page now loaded, so a PDF start keeps its passed title.
        if(this.url.contains(".pdf"))return;
        tvTitle.setText(title);
    }
}
