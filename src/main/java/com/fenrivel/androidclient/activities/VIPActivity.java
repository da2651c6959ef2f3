/*
 * Shows a full-screen promotional banner screen and records an analytics event for each outcome:
 * shown on creation, then clicked or closed. The call-to-action button and text share one redirect
 * path that opens a configured link in an external viewer. The close image only logs and finishes.
 * Both paths end the activity, so each display produces at most one clicked or closed event.
 */
package com.fenrivel.androidclient.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.analytics.Analytics;
import com.fenrivel.androidclient.managers.ScreenManagement;
import com.fenrivel.androidclient.utils.UserPreferences;

import java.util.Locale;

public class VIPActivity extends AppCompatActivity {

    ScreenManagement screenManagement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);

        ImageView mCloseButton = findViewById(R.id.banner_close_button);
        Button mCtButton = findViewById(R.id.banner_ct_button);
        TextView mCtText = findViewById(R.id.banner_ct_text);

        screenManagement = new ScreenManagement(this);
        screenManagement.fullScreen();

        Analytics.trackFirebaseEvent(
                getResources().getString(R.string.analytics_vip_banner_shown), null);

        // Locale.US keeps the formatted asset path the same whatever the device locale is; the
        // font is applied only to the call-to-action text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", "impact.ttf"));
        mCtText.setTypeface(typeface);

        mCloseButton.setOnClickListener(v -> closeActivity());

        mCtButton.setOnClickListener(v -> redirect());

        mCtText.setOnClickListener(v -> redirect());

        // One Animation instance drives both views, so the button and the text pulse in step; the
        // INFINITE repeat keeps it running for as long as the views are shown.
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        pulse.setRepeatCount(Animation.INFINITE);
        mCtButton.startAnimation(pulse);
        mCtText.startAnimation(pulse);
    }

    public void redirect() {
        Analytics.trackFirebaseEvent(
                getResources().getString(R.string.analytics_vip_banner_clicked), null);
        try {
            // The link is read through UserPreferences under the Firebase banner-URL key, with the
            // bundled vip_interstitial_url string passed as the second argument.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UserPreferences.getString(
                    getResources().getString(R.string.firebase_admob_vip_banner_url),
                    getResources().getString(R.string.vip_interstitial_url)))));
        }
        catch (Exception ex) {
            // Reached when parsing or launching the configured link throws, for example when no
            // installed app can handle the intent; the hard-coded link is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame")));
        }
        // Finishing after either launch takes the banner off the back stack, so returning from the
        // browser does not show it again.
        finish();
    }

    public void closeActivity() {
        Analytics.trackFirebaseEvent(
                getResources().getString(R.string.analytics_vip_banner_closed), null);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to the default handling and, unlike the close button, records no
        // closed event.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
