/*
 * Shows a one-slide welcome screen built with the AppIntro library. The status bar is hidden and a
 * skip button is shown. Both skip and done close the screen, returning to whatever started it.
 */
package com.galvanor.movies.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.galvanor.movies.R;

public class IntroActivity extends AppIntro {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance("Welcome ","Find and Discover your favourite Movies, TV Shows, Actors and more.",R.drawable.ic_launcher_large,Color.DKGRAY));

        showStatusBar(false);

        // Skip and the progress button give the user two ways out, and each is handled by
        // finishing the activity.
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(final Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Without finish() the activity would stay open after skip, since the library callback
        // alone does not close it here.
        finish();
    }

    @Override
    public void onDonePressed(final Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
