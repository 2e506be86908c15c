/*
 * Holds app-wide settings as public static fields that other code reads and writes directly, with
 * the package name exposed only through a getter.
 */
package com.sysavan.movies;

public class AppConfig {

    public static String moviesAppName = "Popcorn flix";

    private static String appPackageName = "noitadnemmocerseivom.uoyrofseivomgnidnert.seivomnrocpop.xobseivomgnidnert.seivom.wohs";
    public static int adsCounter = 1;

    public static int rateCounter = 1;

    public static int sessionRate = 1;

    public static int numberAds = 1;

    public static int showRateAfter = 1;

    public static int timeToShowRatingPopup = 4000;

    public static boolean displayRatingAfterClicks = true;

    public static boolean FORCE_RATE = false;

    public static int treshold = 3;

    /**
     * Returns the stored string unchanged; the field has no setter, so it keeps its initial value.
     */
    public static String getAppPackageName() {
        return appPackageName;
    }

}
