/*
 * Starts the Mobile Ads SDK at most once per process and records that in a static flag, which
 * other code can query before creating ads.
 */
package com.fenrivel.androidclient.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdMob {

    private static boolean initialized;

    public static void initialize(Context context) {
        if (!initialized) {
            MobileAds.initialize(context);
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
