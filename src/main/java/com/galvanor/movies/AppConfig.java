/*
 * Static, app-wide settings shared through public fields: a package name reachable only through
 * its getter, ad counters, an app display name, and flags, counters and timing values for a rating
 * popup.
 */
package com.galvanor.movies;

public class AppConfig {

    static private String appPackageName = "seivom.amenicoij.tsilseivom.seivomtseb.moc";
    public static String getAppPackageName() {
        return appPackageName;
    }
    public static int numberAds = 1;
    public static int adsCounter=1;
    public static String moviesAppName = "Jio TV";



    public static boolean displayRatingAfterClicks =  true;
    public static boolean FORCE_RATE =  false;
    public static int showRateAfter= 1;
    public static int rateCounter = 1;
    public static int timeToShowRatingPopup= 4000;
    public static int treshold= 3;
    public static int sessionRate= 1;

}
