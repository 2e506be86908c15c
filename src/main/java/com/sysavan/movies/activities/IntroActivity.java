/*
 * Shows a one-slide welcome screen using the AppIntro library, and closes itself whether the user
 * skips or finishes.
 */
package com.sysavan.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.sysavan.movies.R;

public class IntroActivity extends AppIntro {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The slide uses the large launcher icon on a dark grey background.
        addSlide(AppIntroFragment.newInstance("Welcome ", "Find and Discover your favourite Movies, TV Shows, Actors and more.", R.drawable.ic_launcher_large, Color.DKGRAY));

        // The status bar is hidden, and both the skip button and the next/done button are shown,
        // so the user can leave either way.
        showStatusBar(false);
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        finish();

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // The library handler runs first, then finish closes the intro.
        super.onDonePressed(currentFragment);
        // Do something when users tap on Done button.
        finish();

    }
}
