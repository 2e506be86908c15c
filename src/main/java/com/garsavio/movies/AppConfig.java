/*
 * Holds app-wide settings as public static fields that any class can read or change at run time.
 * Only the package name is private, and getAppPackageName exposes it read-only.
 */
package com.garsavio.movies;

public class AppConfig {


    public static boolean FORCE_RATE = false;
    public static int numberAds = 1 ;
    public static int adsCounter = 1 ;
    public static int timeToShowRatingPopup = 4000 ;
    public static int showRateAfter = 1 ;
    public static String moviesAppName = "Indoxx Film";
    private static String appPackageName = "smlifnotnon.ixx.odni.seivomeerf.seivomgnidnert.moc" ;
    public static int rateCounter = 1 ;
    public static int sessionRate = 1 ;
    public static int treshold = 3 ;
    public static boolean displayRatingAfterClicks = true  ;


    public static String getAppPackageName() {

        return appPackageName ;
    }

}
