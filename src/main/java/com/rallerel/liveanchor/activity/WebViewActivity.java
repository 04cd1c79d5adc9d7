/*
 * Shows a web page in a WebView under a title bar, both taken from the extras of the launching
 * Intent. onCreate reads the URL and title, and only when the URL is non-empty does initView set
 * the title, configure the WebView and load the page.
 */
package com.rallerel.liveanchor.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.rallerel.liveanchor.databinding.ActivityWebviewBinding;
import com.rallerel.liveanchor.util.StringUtil;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    public static final String EXTRA_WEBVIEW_URL = "extra_webview_url";
    public static final String EXTRA_WEBVIEW_TITLE = "extra_webview_title";

    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsImmerseStatusBar(true);
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra(EXTRA_WEBVIEW_URL);
        mTitle = getIntent().getStringExtra(EXTRA_WEBVIEW_TITLE);
        // With an empty or missing URL the method returns early, so the title is never set and
        // nothing is loaded, but the activity is not finished.
        if (StringUtil.isEmpty(mUrl))return;
        initView();
    }

    private void initView() {
        binding.viewTitle.setMainTitleView(mTitle, this);
        setWebView();
    }

    /**
     * Every setting is applied before loadUrl so that it is in effect for this page: JavaScript
     * and window opening are allowed, the cache mode tells the WebView not to use cached copies,
     * and DOM and database storage are turned on.
     */
    private void setWebView() {
         binding.webview.getSettings().setJavaScriptEnabled(true);
        // 设置JavaScript能否调用window.open()新打开一个网页，默认为false
         binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        binding.webview.getSettings().setAllowFileAccess(true);
        //开启应用缓存
        binding.webview.getSettings().setAppCacheEnabled(true);
        //开启本地DOM存储
        binding.webview.getSettings().setDomStorageEnabled(true);
        //启用数据库
        binding.webview.getSettings().setDatabaseEnabled(true);
        binding.webview.loadUrl(mUrl);
    }
}
