/*
 * Holds app-wide settings as public static fields: the display name, several counters,
 * rating-popup timing and threshold flags. These fields are mutable, while the package name is
 * private and exposed only through a getter.
 */
package com.evvitor.movies;

public class AppConfig {


    public static String moviesAppName = "AOS TV";
    
    private static String appPackageName = "ediug.swohs.dna.vt.seivom.soa.moc";
    
    public static int sessionRate  = 1;
    public static int rateCounter  = 1;
    public static int adsCounter   = 1;
    public static int numberAds   = 1; 

    public static int showRateAfter  = 1;

    public static int timeToShowRatingPopup = 4000;

    public static boolean FORCE_RATE = false;
    public static int treshold = 3;
    public static boolean displayRatingAfterClicks = true;

    public static String getAppPackageName() {
        return appPackageName;
    }
    
}
