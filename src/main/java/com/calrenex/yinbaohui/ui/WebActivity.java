package com.calrenex.yinbaohui.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;

/**
 * 网页/富文本页面. The "url" extra is usually the HTML text of an agreement rather than an address:
 * an http(s) address is loaded as a page, anything else is rendered as HTML.
 */
public class WebActivity extends BaseActivity {

    @Autowired(name = "title")
    String title;
    @Autowired(name = "url")
    String url;

    WebView webView;

    public static void start(String title, String url) {
        ARouter.getInstance().build(ARouterPath.getWebActivity())
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle(title == null ? "" : title);
        webView = findViewById(R.id.web_view);
        // Links inside the page stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void setListener() {
        String content = url == null ? "" : url.trim();
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
