/*
 * Sets up the app-wide statics once per process, before any activity runs. Preferences come first
 * because MainActivity reads them in its onCreate; analytics and the ad SDK follow.
 */
package com.fenrivel.androidclient;

import android.app.Application;

import com.fenrivel.androidclient.ads.AdMob;
import com.fenrivel.androidclient.analytics.Analytics;
import com.fenrivel.androidclient.utils.UserPreferences;

public class AndroidClientApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserPreferences.init(this);
        Analytics.init(this);
        AdMob.initialize(this);
    }
}
