/*
 * Holds app-wide mutable static settings: the app display name, rating-popup timing and counters,
 * ad counters and a threshold, and a package string that is stored privately and read through a
 * getter.
 */
package com.garrano.movies;

public class AppConfig {

 public static String moviesAppName = "ThopTV";

    public static int timeToShowRatingPopup = 4000;
    public static int sessionRate = 1;

    
    public static boolean FORCE_RATE = false;
    public static int numberAds = 1;
    public static int adsCounter = 1;
    public static int treshold = 3;
    public static int showRateAfter = 1;
    public static int rateCounter = 1;
    public static boolean displayRatingAfterClicks = true;

    private static String appPackageName ="swohs.seivomtseb.noitadnemmocerseivom.seivomvtpoht.moc";

    /**
     * Returns the stored string exactly as written above.
     */
    public static String getAppPackageName() {
        return appPackageName;
    }

}
