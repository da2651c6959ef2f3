/*
 * Hides the status and navigation bars of the given activity's window. With the sticky immersive
 * flag, a swipe shows them only for a moment before they hide again.
 */
package com.fenrivel.androidclient.managers;

import android.app.Activity;
import android.view.View;

public class ScreenManagement {

    private Activity activity;

    public ScreenManagement(Activity activity) {
        this.activity = activity;
    }

    public void fullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
