/*
 * Inserts a tappable image banner at the top of the activity's content_layout and removes it
 * again, sizing it to a share of the screen height. The layout is looked up once in the
 * constructor, so the activity's content view must already be set by then. load does nothing when
 * the util was created disabled. Tapping the banner opens the configured VIP link in an external
 * viewer.
 */
package com.fenrivel.androidclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrivel.androidclient.R;

public class BannerUtil {

    private LinearLayout mLayout;
    private ImageView imageView;

    private Context mContext;
    private Activity mActivity;

    private boolean enabled;

    public BannerUtil(Activity activity, Context context, boolean isEnabled) {
        mActivity= activity;
        mContext = context;
        mLayout = mActivity.findViewById(R.id.content_layout);
        enabled = isEnabled;
    }

    public void load() {
        if (enabled) {
            int bannerHeight = resizeBannerHeight();
            // Removing first means repeated load calls replace the banner instead of stacking
            // copies in the layout.
            remove();
            imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.vipgamesbanner);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(UserPreferences.getString(mContext.getResources()
                                            .getString(R.string.firebase_admob_vip_banner_url),
                                    mContext.getResources().getString(R.string.vip_interstitial_url)))));
                }
            });
            // Index 0 puts the banner above every existing child of the layout.
            mLayout.addView(imageView, 0);
            Log.d("BannerUtil", " VIP Banner Loaded");
        }
    }

    public void remove() {
        // Before the first load imageView is null, which indexOfChild reports as -1, so remove
        // does nothing then.
        if (mLayout.indexOfChild(imageView) != -1) {
            mLayout.removeView(imageView);
        }
    }

    // Banner height as a percentage of the screen height, 50 px if the setting can't be read
    private int resizeBannerHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics come from the activity's window manager, so the height is in pixels of the
        // current display.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceScreenHeight = displayMetrics.heightPixels;
        int bannerHeight;

        try {
            // Multiplying first keeps the precision: a 1999 px screen at 10 gives 199 px.
            bannerHeight = deviceScreenHeight *
                    mActivity.getResources().getInteger(R.integer.vip_banner_size_precent) / 100;
        }
        catch (Exception ex) {
            bannerHeight = 50;
        }
        return bannerHeight;
    }
}
