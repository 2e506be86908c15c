/*
 * Shows a one-slide intro screen with skip and done buttons, and closes itself when the user skips
 * or finishes.
 */
package com.seldevex.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.seldevex.movies.R;

public class IntroActivity extends AppIntro {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The only slide, with the large launcher icon on a dark gray background.
        addSlide(AppIntroFragment.newInstance("Welcome ","Find and Discover your favourite Movies, TV Shows, Actors and more.",R.drawable.ic_launcher_large,Color.DKGRAY));

        showStatusBar(false);
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // finish ends the activity after the library's own handling, returning to whatever is
        // beneath it in the back stack.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
