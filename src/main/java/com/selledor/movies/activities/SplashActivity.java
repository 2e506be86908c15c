package com.selledor.movies.activities;

import android.content.Intent;
import android.os.Bundle;

import com.selledor.movies.AppConfig;
import com.selledor.movies.NinjaApi;
import com.movies.RequestQueueActivity;

/**
 * The app's start: keeps the request queue that NinjaApi uses, starts the ad-config fetch and
 * opens the intro.
 */
public class SplashActivity extends RequestQueueActivity {

    private static SplashActivity instance;

    /** The app's ad configuration; its ids and flags fill in when the server answers. */
    public NinjaApi ninjaApi;

    public static SplashActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ninjaApi = new NinjaApi(AppConfig.getAppPackageName());
        startActivity(new Intent(this, IntroActivity.class));
    }
}
