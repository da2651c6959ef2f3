/*
 * Shows one bundled HTML page in a WebView that fills the screen. It loads the rules page when the
 * starting intent carries true under the key named by R.string.preferences_is_rules, and the
 * policy page otherwise, including when the extra is missing.
 */
package com.fenrivel.androidclient.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrivel.androidclient.R;

public class HtmlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        boolean isRules = getIntent().getBooleanExtra(getString(R.string.preferences_is_rules), false);
        webView.loadUrl(isRules ? "file:///android_asset/rules.html" : "file:///android_asset/policy.html");
    }
}
