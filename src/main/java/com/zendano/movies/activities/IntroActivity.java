/*
 * Shows a single welcome slide built on the AppIntro library, then closes the activity when the
 * user presses either Skip or Done.
 */
package com.zendano.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zendano.movies.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slide pairs the large launcher image with a dark gray background.
        addSlide(AppIntroFragment.newInstance("Welcome ", "Find and Discover your favourite Movies, TV Shows, Actors and more.", R.drawable.ic_launcher_large, Color.DKGRAY));

// Hide the status bar, show the Skip button.
        showStatusBar(false);
        showSkipButton(true);
        // Enables the progress button, which goes with the Skip button enabled above.
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Both exit buttons finish the activity after the library's own handling, so the user
        // returns to whatever screen started it.
        finish();

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        finish();

    }
}
