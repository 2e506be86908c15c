package com.movies;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.Robolectric;

/**
 * One of the nine apps, reached by its package, and the host's part of its start under Robolectric:
 * create its SplashActivity and let the main looper run until its NinjaApi has handled the answer.
 */
final class App {

    final Class<? extends Activity> splashActivity;
    final String id;
    private final Class<?> ninjaApi;
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    private int mark;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                PRINTED.write(b);
            }
        }, true));
    }

    App(String pkg) throws ReflectiveOperationException {
        splashActivity = Class.forName(pkg + ".activities.SplashActivity").asSubclass(Activity.class);
        ninjaApi = Class.forName(pkg + ".NinjaApi");
        id = (String) Class.forName(pkg + ".AppConfig").getMethod("getAppPackageName").invoke(null);
    }

    /** Creates the SplashActivity and waits until NinjaApi has handled the server's answer. */
    Activity start() throws Exception {
        String before = adNetwork();
        mark = PRINTED.size();
        Activity splash = Robolectric.buildActivity(splashActivity).setup().get();
        // Volley answers on the main looper, which Robolectric holds paused: run it until the
        // answer has set ad_network or NinjaApi has printed its error.
        for (int i = 0; i < 250 && Objects.equals(adNetwork(), before) && !printed().contains("error"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** What the app printed since start() began. */
    String printed() {
        return PRINTED.toString(ISO_8859_1).substring(mark);
    }

    String adNetwork() throws ReflectiveOperationException {
        return (String) ninjaApi.getField("ad_network").get(null);
    }

    void setAdNetwork(String value) throws ReflectiveOperationException {
        ninjaApi.getField("ad_network").set(null, value);
    }

    static Object ninjaApi(Activity splash) throws ReflectiveOperationException {
        return splash.getClass().getField("ninjaApi").get(splash);
    }

    static String field(Object api, String name) throws ReflectiveOperationException {
        return (String) api.getClass().getField(name).get(api);
    }

    /** The names of the slot flags that are on. */
    static Set<String> flagsOn(Object api) throws IllegalAccessException {
        Set<String> on = new TreeSet<>();
        for (Field f : api.getClass().getFields()) {
            if (f.getType() == boolean.class && f.getBoolean(api)) {
                on.add(f.getName());
            }
        }
        return on;
    }
}
