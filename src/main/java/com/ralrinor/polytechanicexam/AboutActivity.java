/*
 * Shows a fixed remote page in a WebView on its own screen. Setting a plain WebViewClient makes
 * links open inside this view rather than in another app, and the key hook returns false so every
 * key event still reaches the page.
 */
package com.ralrinor.polytechanicexam;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        webView=findViewById(R.id.webView);
        // JavaScript is switched on before loading so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://about-page.example/app-developer.html");
    }
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

            return false;
        }

    }
}
