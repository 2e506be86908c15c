/*
 * Holds process-wide mutable static settings for the rating prompt, ad counters and app name; any
 * class can read or reassign the public fields, and only the package name is read-only.
 */
package com.zendano.movies;

public class AppConfig {

    public static int timeToShowRatingPopup = 4000;
    public static int showRateAfter = 1;
    public static int sessionRate = 1;
    public static boolean FORCE_RATE = false;
    public static int treshold = 3;

    public static int rateCounter = 1;
    public static int adsCounter =1;
    public static int numberAds = 1;
    public static boolean displayRatingAfterClicks = true;

    private static String appPackageName = "ediug.swohs.dna.seires.vt.seivom.soa.moc";
    public static String moviesAppName = "AOS TV";


    /**
     * There is no setter, so the private package-name string can be changed only inside this
     * class.
     */
    public static String getAppPackageName() {
        return appPackageName;
    }
}
