package com.movies;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/** What each app's SplashActivity shares: the request queue that its NinjaApi uses. */
public abstract class RequestQueueActivity extends Activity {

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system property adconfig.server (say http://127.0.0.1:8089) takes the place of the
        // scheme and host of each URL; unset, URLs go out unchanged.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(url -> {
            String server = System.getProperty("adconfig.server");
            return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
        }));
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
