/*
 * Builds and shows an exit confirmation dialog over the given activity. It offers a button to
 * stay, a button to go to the home screen, and a VIP banner that navigates through the shared
 * NavigationManager.
 */
package com.fenrivel.androidclient.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.managers.NavigationManager;

public class ExitDialogUtil {

    private final String TAG = "ExitDialogUtil";
    private Context mContext;
    private Activity mActivity;
    private NavigationManager navigationManager;

    public ExitDialogUtil(Activity activity, Context context, NavigationManager manager) {
        this.mActivity = activity;
        this.mContext = context;
        navigationManager = manager;
    }

    public void showExitDialog() {
        final Dialog dialog = new Dialog(mContext);

        // Keep the activity's system UI (immersive) state while the dialog is shown
        dialog.getWindow().getDecorView().setSystemUiVisibility(mActivity.getWindow().getDecorView().getSystemUiVisibility());
        // Clearing this flag lets the dialog window take input focus, so its buttons and keys
        // receive events.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.exit_layout);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
        // The back key dismisses the dialog, but taps outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        final Button noButton = dialog.findViewById(R.id.exit_btn_dialog_no);
        final Button okButton = dialog.findViewById(R.id.exit_btn_dialog_ok);
        final View vipBanner = dialog.findViewById(R.id.vipbanner_placement_id);

        noButton.setOnClickListener(v -> dialog.dismiss());

        okButton.setOnClickListener(v -> {
            // Launching the home screen as a new task takes the user out of the app; neither the
            // dialog nor the activity is closed here.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        });

        vipBanner.setOnClickListener(v -> {
            // This string must equal the navigation_vip resource that NavigationManager compares
            // against for the VIP screen to open.
            navigationManager.navigate(mContext.getResources().getString(R.string.navigation_vip));
        });
    }
}
