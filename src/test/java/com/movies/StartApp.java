package com.movies;

import static org.robolectric.Shadows.shadowOf;

import adconfig.AdConfigServer;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.paolorotolo.appintro.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of one app, chosen by its package (-Dapp=com.galvanor.movies), as its host runs it:
 * its SplashActivity against the stand-in ad-config server serving stubs/applications, then Done
 * on the intro that it opened. It prints what the app did and asserts nothing, so the normal test
 * run leaves it out (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String pkg = System.getProperty("app", "");
        if (pkg.isEmpty()) {
            throw new IllegalArgumentException("name the app: -Dapp=com.<app>.movies");
        }
        AdConfigServer server = new AdConfigServer(Paths.get("stubs/applications"), 0);
        System.setProperty("adconfig.server", server.url());
        try {
            App app = new App(pkg);
            Activity splash = app.start();
            Object api = App.ninjaApi(splash);
            System.out.println("started:    " + splash.getClass().getName() + ", ad configuration of id " + app.id);
            System.out.println("ad_network: " + app.adNetwork());
            System.out.println("slots on:   " + App.flagsOn(api));

            Intent opened = shadowOf(splash).getNextStartedActivity();
            Activity intro = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("opened:     " + intro.getClass().getName() + ", slide \""
                    + ((TextView) intro.findViewById(R.id.title)).getText() + "\" with a "
                    + ((ImageView) intro.findViewById(R.id.image)).getDrawable().getClass().getSimpleName());
            intro.findViewById(R.id.done).performClick();
            System.out.println("Done:       the intro " + (intro.isFinishing() ? "closed" : "stayed open"));
        } finally {
            server.stop();
        }
    }
}
