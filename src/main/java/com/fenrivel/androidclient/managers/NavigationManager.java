/*
 * Turns a button name into an Intent and starts it from the wrapped activity. The name is matched
 * against string resources in order, and the first equal one wins.
 */
package com.fenrivel.androidclient.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.activities.HtmlActivity;
import com.fenrivel.androidclient.activities.OnboardingActivity;
import com.fenrivel.androidclient.activities.VIPActivity;

public class NavigationManager {

    /**
     * Kept between calls; each recognised name overwrites it before startActivity runs.
     */
    private Intent intent;
    private Activity activity;

    public NavigationManager(Activity activity) {
        this.activity = activity;
    }

    public void navigate(String buttonName) {
        // equals is called on buttonName, so the caller must pass a non-null name.
        if (buttonName.equals(activity.getResources().getString(R.string.navigation_facebook))) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.games"));
        }
        else if (buttonName.equals(activity.getResources().getString(R.string.navigation_rules))) {
            intent = new Intent(activity, HtmlActivity.class);
            Bundle bundle = new Bundle();
            // Rules and policy both open HtmlActivity. The boolean extra under the
            // preferences_is_rules key, true here and false for policy, is what tells them apart.
            bundle.putBoolean(activity.getResources().getString(R.string.preferences_is_rules), true);
            intent.putExtras(bundle);
        }
        else if (buttonName.equals(activity.getResources().getString(R.string.navigation_policy))) {
            intent = new Intent(activity, HtmlActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(activity.getResources().getString(R.string.preferences_is_rules), false);
            intent.putExtras(bundle);
        }
        else if (buttonName.equals(activity.getResources().getString(R.string.navigation_vip))) {
            intent = new Intent(activity, VIPActivity.class);
        }
        else if (buttonName.equals(activity.getResources().getString(R.string.navigation_onboarding))) {
            intent = new Intent(activity, OnboardingActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * Finishes the activity passed in, which need not be the one this manager holds.
     */
    public void close(Activity activity) {
        activity.finish();
    }
}
