/*
 * Wraps a single AdMob interstitial whose enabled flag and unit id are read from UserPreferences
 * at construction, with bundled resources passed as the second arguments. The ad object exists
 * only if AdMob was already initialized; otherwise load and show just log. The listener shows an
 * ad as soon as it arrives, so load acts as load-and-show. show either displays a ready ad or
 * starts a load, which then shows through the same listener.
 */
package com.fenrivel.androidclient.ads;

import android.content.Context;
import android.util.Log;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.utils.UserPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

    private final String TAG = "AdMobInterstitial";
    private InterstitialAd mInterstitialAd;
    /**
     * Guards every use of mInterstitialAd, which stays null when the constructor found AdMob
     * uninitialized.
     */
    private Boolean isInitialized;
    public String unitId;
    public Boolean enabled;

    public AdMobInterstitial(Context context) {
        enabled = UserPreferences.getBoolean(
                context.getResources().getString(R.string.firebase_admob_interstitial_enabled),
                context.getResources().getBoolean(R.bool.admob_interstitial_enabled));
        unitId = UserPreferences.getString(
                context.getResources().getString(R.string.firebase_admob_interstitial_id),
                context.getResources().getString(R.string.admob_interstitial_id));
        if (AdMob.isInitialized()) {
            mInterstitialAd = new InterstitialAd(context);
            isInitialized = true;
            // The listener is attached right after the ad is created, before any load can
            // complete, so no onAdLoaded callback is missed.
            setAdListener();
        }
        else {
            isInitialized = false;
            Log.d(TAG, "Can't create interstitial. AdMob is not initialized");
        }
    }

    public void load() {
        if (isInitialized && enabled) {
            // The unit id is assigned only on the first load, and later loads reuse it, so
            // changing unitId afterwards does not affect this ad.
            if (mInterstitialAd.getAdUnitId() == null) {
                mInterstitialAd.setAdUnitId(unitId);
            }
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        else {
            Log.d(TAG, "Can't load. Interstitial not initialized");
        }
    }

    public void show() {
        if (!isInitialized) {
            Log.d(TAG, "Can't show. Interstitial not initialized");
        }
        else if (mInterstitialAd.isLoaded()) {
            Log.d(TAG, "Interstitial available. Showing now...");
            mInterstitialAd.show();
        }
        else if (mInterstitialAd.isLoading()) {
            Log.d(TAG, "Can't show. Interstitial is still loading");
        }
        else {
            Log.d(TAG, "Can't show. Interstitial not loaded. Reloading...");
            // Neither loaded nor loading: this load ends in onAdLoaded, which calls show again and
            // displays the ad.
            load();
        }
    }

    private void setAdListener() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Ad loaded");
                show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "Failed to load. Code: " + errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG, "Ad closed");
            }
        });
    }
}
