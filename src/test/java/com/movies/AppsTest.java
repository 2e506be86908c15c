/*
 * Runs every test once for each app package, with a new local ad-config server per test whose
 * address replaces the scheme and host of each URL the app requests. Each test writes a JSON
 * configuration, or none, to a file named by the app's id, starts the SplashActivity through App
 * and reads the resulting NinjaApi fields by reflection. Flag expectations are sets of field
 * names, each slot name plus "_b", so a test checks exactly which booleans came on.
 */
package com.movies;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adconfig.AdConfigServer;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntroBase;
import com.github.paolorotolo.appintro.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/**
 * The start, the ad configuration and the intro of each of the nine apps, against the stand-in
 * ad-config server of stubs/.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {

    /**
     * JSON keys that config() fills with "id-<key>"; the fb keys match the names of NinjaApi's id
     * fields.
     */
    private static final String[] FB_IDS = {"fb_banner_1", "fb_banner_2", "fb_native_banner_1",
            "fb_native_banner_2", "fb_native_banner_3", "fb_native_ad", "fb_interstitial"};
    /**
     * These are only JSON keys: native_ad and native_ad2 land in the fields admob_native_ad and
     * admob_native_ad2, so EVERY_ADMOB_FLAG names those two slots differently.
     */
    private static final String[] ADMOB_IDS = {"admob_banner_1", "admob_banner_2", "admob_interstitial",
            "native_ad", "native_ad2"};
    private static final Set<String> EVERY_FB_FLAG = flags(FB_IDS);
    private static final Set<String> EVERY_ADMOB_FLAG = flags("admob_banner_1", "admob_banner_2",
            "admob_interstitial", "admob_native_ad", "admob_native_ad2");

    @Parameters(name = "{0}")
    public static List<String> apps() {
        return Arrays.asList("com.evvitor.movies", "com.galvanor.movies", "com.garrano.movies",
                "com.garsavio.movies", "com.seldevex.movies", "com.selledor.movies", "com.sysavan.movies",
                "com.velvovik.movies", "com.zendano.movies");
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final App app;
    private AdConfigServer server;

    public AppsTest(String pkg) throws ReflectiveOperationException {
        app = new App(pkg);
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and the folder belongs to this test alone, so
        // no configuration outlives one test.
        server = new AdConfigServer(folder.getRoot().toPath(), 0);
        // RequestQueueActivity reads this property each time it rewrites a URL, so it must be set
        // before start() for the fetch to reach this server.
        System.setProperty("adconfig.server", server.url());
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so that a later run does not send its URLs to a stopped server.
        System.clearProperty("adconfig.server");
    }

    @Test
    public void startOpensTheIntroAndFetchesTheAppsConfiguration() throws Exception {
        // The ids do not matter here; only the network name "fb" is checked.
        store(config("fb"));
        Activity splash = app.start();

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.splashActivity.getPackage().getName() + ".IntroActivity",
                opened.getComponent().getClassName());
        assertEquals("fb", app.adNetwork());
    }

    @Test
    public void admobTurnsOnEveryAdmobSlotAndStoresTheIds() throws Exception {
        // Under admob the fb ids are still stored, as fb_banner_1 shows, but only the admob flags
        // come on.
        Object api = fetch(config("admob"));

        assertEquals(EVERY_ADMOB_FLAG, App.flagsOn(api));
        assertEquals("id-fb_banner_1", App.field(api, "fb_banner_1"));
        assertEquals("id-native_ad", App.field(api, "admob_native_ad"));
        assertEquals("id-native_ad2", App.field(api, "admob_native_ad2"));
    }

    @Test
    public void introShowsOneSlideThatSkipAndDoneEachClose() throws Exception {
        Intent opened = shadowOf(app.start()).getNextStartedActivity();
        // Each button gets a new intro, because the first click leaves that activity finishing.
        for (int button : new int[] {R.id.done, R.id.skip}) {
            AppIntroBase intro = (AppIntroBase) Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get();
            // Idling runs the work posted during setup before the slides are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, intro.getSlides().size());
            assertEquals("Welcome ", ((TextView) intro.findViewById(R.id.title)).getText().toString());
            assertFalse(intro.isFinishing());

            intro.findViewById(button).performClick();
            assertTrue(intro.isFinishing());
        }
    }

    @Test
    public void fbTurnsOnEveryFbSlot() throws Exception {
        assertEquals(EVERY_FB_FLAG, App.flagsOn(fetch(config("fb"))));
    }

    @Test
    public void bothUsesEachUsableFbIdAndElseTheAdmobSlotWrittenBesideIt() throws Exception {
        // Three kinds of unusable id: empty text, the text "null" and a JSON null. Each of these
        // four fb slots stays off, and an admob slot comes on in its place, four in all.
        Object api = fetch(config("both", "fb_native_banner_1", "", "fb_native_banner_2", "null",
                "fb_native_banner_3", JSONObject.NULL, "fb_native_ad", ""));
        assertEquals(flags("fb_banner_1", "fb_banner_2", "fb_interstitial", "admob_banner_1",
                "admob_native_ad2", "admob_banner_2", "admob_native_ad"), App.flagsOn(api));

        // Now the other three fb ids are unusable, so three admob slots come on while the four
        // usable fb slots stay on.
        api = fetch(config("both", "fb_banner_1", "", "fb_banner_2", "null", "fb_interstitial", ""));
        assertEquals(flags("fb_native_banner_1", "fb_native_banner_2", "fb_native_banner_3", "fb_native_ad",
                "admob_banner_1", "admob_banner_2", "admob_interstitial"), App.flagsOn(api));
    }

    @Test
    public void anotherNetworkStoresTheIdsAndAnEmptyOneReadsNone() throws Exception {
        Object api = fetch(config("unity"));
        assertEquals(Collections.emptySet(), App.flagsOn(api));
        assertEquals("id-fb_interstitial", App.field(api, "fb_interstitial"));

        // An empty network name stores no ids either, so fb_banner_1 stays null.
        api = fetch(config(""));
        assertEquals(Collections.emptySet(), App.flagsOn(api));
        assertNull(App.field(api, "fb_banner_1"));
    }

    @Test
    public void aMissingKeyAnUnknownIdAndAnEmptyBodyLeaveEveryFlagOff() throws Exception {
        // Dropping the single key native_ad2 leaves every slot off, not just its own.
        assertEquals(Collections.emptySet(), App.flagsOn(fetch(config("admob", "native_ad2", null))));

        // With no file the server answers 404, and NinjaApi prints "error : " followed by details.
        assertEquals(Collections.emptySet(), App.flagsOn(fetch(null)));
        assertTrue(app.printed(), app.printed().contains("error : "));

        // An existing empty file gives a 200 with no body, and then the only output is "error".
        assertEquals(Collections.emptySet(), App.flagsOn(fetch("")));
        assertEquals("error", app.printed().trim());
    }

    /** Serves the configuration for the app's id, or none (404) for null, and starts the app. */
    private Object fetch(String config) throws Exception {
        store(config);
        // start() returns once ad_network changes or "error" is printed, or after 250 rounds of 20
        // ms.
        return App.ninjaApi(app.start());
    }

    /** Stores the configuration for the app's id, or none for null, and clears ad_network to see the answer. */
    private void store(String config) throws Exception {
        // start() waits for ad_network to differ from its value before the start; clearing it lets
        // an answer that repeats the last test's network still end the wait.
        app.setAdNetwork(null);
        // The server maps /applications/<id> to this file name.
        Path file = folder.getRoot().toPath().resolve(app.id);
        // Deleting first means a null config gets a 404 instead of the previous test's file.
        Files.deleteIfExists(file);
        if (config != null) {
            Files.write(file, config.getBytes(UTF_8));
        }
    }

    /** Every id set to id-<key>; then each key, value pair puts the value in (a null value drops the key). */
    private static String config(String network, Object... changes) throws JSONException {
        JSONObject json = new JSONObject().put("ad_network", network);
        for (String key : FB_IDS) {
            json.put(key, "id-" + key);
        }
        for (String key : ADMOB_IDS) {
            json.put(key, "id-" + key);
        }
        for (int i = 0; i < changes.length; i += 2) {
            // JSONObject.NULL stays in the JSON as a null value, whereas a Java null removes the
            // key.
            json.put((String) changes[i], changes[i + 1]);
        }
        return json.toString();
    }

    private static Set<String> flags(String... slots) {
        Set<String> flags = new TreeSet<>();
        for (String slot : slots) {
            // For example, "fb_banner_1" becomes "fb_banner_1_b".
            flags.add(slot + "_b");
        }
        return flags;
    }
}
