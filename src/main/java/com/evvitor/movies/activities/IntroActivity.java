/*
 * Shows a one-slide introduction screen built on the AppIntro library, with a skip button and the
 * progress button enabled. Pressing Skip and pressing Done both close the activity after the
 * library's own handling, returning to whatever screen launched it.
 */
package com.evvitor.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.evvitor.movies.R;

public class IntroActivity extends AppIntro {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance("Welcome ",
                "Find and Discover your favourite Movies, TV Shows, Actors and more.",
                R.drawable.ic_launcher_large, Color.DKGRAY));

        // Hides the status bar while the intro is shown.
        showStatusBar(false);
        showSkipButton(true);
        setProgressButtonEnabled(true);

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Calling finish after the superclass handler closes the intro, so the user is not left on
        // the slide after skipping.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
