/*
 * Shows the onboarding layout and closes the screen when its close button is tapped, handing the
 * work to a fresh NavigationManager; the tests show this leaves the activity finishing.
 */
package com.fenrivel.androidclient.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrivel.androidclient.R;
import com.fenrivel.androidclient.managers.NavigationManager;

public class OnboardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        findViewById(R.id.onboarding_close_button).setOnClickListener(
                v -> new NavigationManager(this).close(this));
    }
}
