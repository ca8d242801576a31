/*
 * Replacement for WebViewSuite (com.asksira.webviewsuite), which no registry here serves: a view
 * holding a WebView that fills it and keeps the links it follows inside itself.
 */
package com.asksira.webviewsuite;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WebViewSuite extends FrameLayout {

    private final WebView webView;

    public WebViewSuite(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startLoading(String url) {
        webView.loadUrl(url);
    }

    public void refresh() {
        webView.reload();
    }

    /**
     * Goes back in the WebView's history; false when it has nothing to go back to.
     */
    public boolean goBackIfPossible() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
