package com.galvanor.movies.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.galvanor.movies.AppConfig;
import com.galvanor.movies.NinjaApi;

/**
 * The app's start: keeps the request queue that NinjaApi uses, starts the ad-config fetch and
 * opens the intro.
 */
public class SplashActivity extends Activity {

    private static SplashActivity instance;

    private RequestQueue requestQueue;

    /** The app's ad configuration; its ids and flags fill in when the server answers. */
    public NinjaApi ninjaApi;

    public static SplashActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The system property adconfig.server (say http://127.0.0.1:8089) takes the place of the
        // scheme and host of each URL; unset, URLs go out unchanged.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(url -> {
            String server = System.getProperty("adconfig.server");
            return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
        }));
        ninjaApi = new NinjaApi(AppConfig.getAppPackageName());
        startActivity(new Intent(this, IntroActivity.class));
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
