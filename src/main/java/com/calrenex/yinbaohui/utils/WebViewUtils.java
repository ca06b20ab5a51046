package com.calrenex.yinbaohui.utils;

import android.webkit.WebView;

/**
 * WebView工具
 */
public class WebViewUtils {

    /**
     * Shows an HTML fragment (e.g. a company introduction) in the WebView, with images scaled to
     * the view width. A null text shows an empty page.
     */
    public static void setH5Data(WebView webView, String html) {
        String body = html == null ? "" : html;
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
