package com.example.farmingmasterymaster.utils;

import android.webkit.WebView;

/**
 * Shows HTML text from the server in a WebView.
 */
public class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Shows a rich-text fragment (article body, rules) as a phone page: fitted to the screen
     * width, with images no wider than the screen.
     */
    public static void setH5Data(WebView webView, String content) {
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:8px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
        setHtmlData(webView, html);
    }

    /**
     * Shows a whole HTML document as it is.
     */
    public static void setHtmlData(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
