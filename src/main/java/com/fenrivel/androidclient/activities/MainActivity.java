/*
 * Main menu screen. It builds one NavigationManager and an ExitDialogUtil that shares it, adds the
 * VIP banner when enabled and loads an interstitial. After that it routes every navigation button
 * click and the back key to those helpers.
 */
package com.fenrivel.androidclient.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.ads.AdMobInterstitial;
import com.fenrivel.androidclient.managers.NavigationManager;
import com.fenrivel.androidclient.utils.BannerUtil;
import com.fenrivel.androidclient.utils.ExitDialogUtil;
import com.fenrivel.androidclient.utils.UserPreferences;

public class MainActivity extends AppCompatActivity {

    NavigationManager navigationManager;
    ExitDialogUtil exitDialogUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigationManager = new NavigationManager(this);
        // The exit dialog is handed this screen's NavigationManager, so it must be created after
        // it.
        exitDialogUtil = new ExitDialogUtil(this, this, navigationManager);

        // A flag stored under the Firebase banner key wins; with none stored,
        // R.bool.vip_banner_enabled decides whether the banner is added.
        new BannerUtil(this, this, UserPreferences.getBoolean(
                getResources().getString(R.string.firebase_admob_vip_banner_enabled),
                getResources().getBoolean(R.bool.vip_banner_enabled))).load();
        new AdMobInterstitial(this).load();
    }

    // Set as android:onClick of each navigation button: its text is the name to navigate by.
    public void onNavigationClick(View view) {
        navigationManager.navigate(((Button) view).getText().toString());
    }

    @Override
    public void onBackPressed() {
        // There is no call to super, so back never finishes the activity; it only opens the exit
        // dialog.
        exitDialogUtil.showExitDialog();
    }
}
