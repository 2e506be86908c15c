/*
 * Holds app-wide static settings that other classes read and may change: ad and rating counters, a
 * rating-popup delay, flags, a display name, and a package-name string that is exposed only
 * through its getter.
 */
package com.selledor.movies;

public class AppConfig {
    public static int adsCounter=1;
    public static int numberAds=1;
    // rating configuration
    public static boolean FORCE_RATE=false;

    public static int timeToShowRatingPopup=4000;

    public static int sessionRate =1;
    public static int treshold =3;
    public static int rateCounter =1;
    public static int showRateAfter=1;

    public static String moviesAppName="SHOW BOX";
    private static String appPackageName="seivomgnidnert.seivomxob.swohs.moc";

    public static boolean displayRatingAfterClicks=true;

    public static String getAppPackageName() {
        return appPackageName;
    }

}
