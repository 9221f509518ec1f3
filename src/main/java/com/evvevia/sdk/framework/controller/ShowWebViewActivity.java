package com.evvevia.sdk.framework.controller;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "url" extra in a WebView (SdkHandler.showWebViewActivity). The result is RESULT_OK
 * however it is closed, because Start finishes the game on RESULT_CANCELED.
 */
public class ShowWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        setContentView(webView);
    }
}
