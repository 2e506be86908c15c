/*
 * Shows a one-slide intro screen built with the AppIntro library, with the status bar hidden and
 * the skip and progress buttons shown. Skipping and finishing both run the library's own handling
 * first and then close the activity.
 */
package com.garrano.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.garrano.movies.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(AppIntroFragment.newInstance("Welcome ", "Find and Discover your favourite Movies, TV Shows, Actors and more.", R.drawable.ic_launcher_large,Color.DKGRAY));
        showStatusBar(false);
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Closing here hands control back to whichever screen launched the intro, the same as
        // pressing done.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment){
        super.onDonePressed(currentFragment);
        finish();
    }
}
