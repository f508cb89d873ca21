package com.fenmelor.pic.views;

import android.os.Bundle;
import android.webkit.WebView;

import app.session.BaseActivity;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.util.AppLogger;

/**
 * The seller's weekly progress as the server reports it: shows the page at the "url" extra.
 */
public class AvanceSemanal extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.avance_semanal_title);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Avance_Semanal");
    }
}
