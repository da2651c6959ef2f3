// Stand-in for Google Mobile Ads' MobileAds: the ad service can't be reached from here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs; the real call starts the SDK.
     */
    public static void initialize(Context context) {
        Log.d("MobileAds", "Initialized");
    }
}
