/*
 * Holds app-wide settings as mutable static fields: the displayed app name, rating-dialog counters
 * and timing, ad counters, and a package string exposed only through a getter.
 */
package com.velvovik.movies;

public class AppConfig {

	private static String appPackageName = "uoyrofseivomidnih.tsilseivom.seivomtseb.ufffot.moc";
	//Application name here
	public static String moviesAppName="Toffu";
	public static int treshold = 3;
	public static boolean displayRatingAfterClicks = true;

	public static int adsCounter =1;
	public static int numberAds =1;

	//configuration of the rate dialog
	public static boolean FORCE_RATE;
	public static int rateCounter =1;
	public static int sessionRate =1;
	public static int timeToShowRatingPopup = 4000; //milliseconds
	public static int showRateAfter = 1;

	/**
	 * Returns the stored package string unchanged; the field is private and has no setter.
	 */
	public static String getAppPackageName() {
		return appPackageName;
	}
}
