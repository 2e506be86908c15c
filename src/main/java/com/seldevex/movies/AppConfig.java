/*
 * Holds app-wide settings as static fields: rating-popup timing and counters, ad counters, the
 * displayed app name and a package name string.
 */
package com.seldevex.movies;

public class AppConfig {
    /**
     * Private with only a getter, so other code can read this value but cannot reassign it.
     */
    private static String appPackageName = "swohsdna.seivomwen.seivomsulpsilep.vtsalucilep.moc";
    public static String getAppPackageName() {
        return appPackageName;
    }
    public static int timeToShowRatingPopup = 4000;
    public static boolean FORCE_RATE = false;
    public static int sessionRate = 1;
    public static int adsCounter = 1;
    public static int rateCounter = 1;
    public static int treshold = 3;
    public static int showRateAfter = 1;
    public static int numberAds = 1;
    public static String moviesAppName = "PelisPlus";
    public static boolean displayRatingAfterClicks = true;
}
