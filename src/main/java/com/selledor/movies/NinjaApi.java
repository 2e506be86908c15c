/*
 * Fetches a remote ad configuration for one package name and records, for each ad slot, an ID
 * string and a flag saying whether the Facebook or the AdMob unit should serve it. The constructor
 * starts the fetch at once, but Volley delivers the response later, so until onResponse runs every
 * ID is null and every flag is false. Only ad_network is static and shared by all instances; the
 * IDs and flags belong to each instance. The request goes through SplashActivity's queue, so that
 * activity must be reachable or nothing is fetched.
 */
package com.selledor.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selledor.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi  {

    /**
     * Static, so the last parsed response overwrites it for every instance; it stays empty until a
     * response arrives.
     */
    public static String ad_network = "";

    public String fb_banner_1;
    public String fb_banner_2;
    public String fb_native_banner_1;
    public String fb_native_banner_2;
    public String fb_native_banner_3;
    public String fb_native_ad;
    public String fb_interstitial;

    public String admob_banner_1;
    public String admob_banner_2;
    public String admob_interstitial;
    public String admob_native_ad;
    public String admob_native_ad2;

    /**
     * All flags start false, and onResponse only ever sets them to true, so calling fetchData
     * again on one instance can add flags but never clears them.
     */
    public boolean fb_banner_1_b = false;
    public boolean fb_banner_2_b = false;
    public boolean fb_native_banner_1_b = false;
    public boolean fb_native_banner_2_b = false;
    public boolean fb_native_banner_3_b = false;
    public boolean fb_native_ad_b = false;
    public boolean fb_interstitial_b = false;

    public boolean admob_banner_1_b = false;
    public boolean admob_banner_2_b = false;
    public boolean admob_interstitial_b = false;
    public boolean admob_native_ad_b = false;
    public boolean admob_native_ad2_b = false;

    private RequestQueue mQueue;
    /**
     * The host part is a placeholder that fetchData swaps out before each request.
     */
    private String linkNinja = "https://mobileaction/applications/";


    public NinjaApi(String packageName) {
        fetchData(packageName);
    }

    public void fetchData(String packageName){

        String url = linkNinja.replace("mobileaction","adconfig.example") + packageName;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // An empty body skips parsing and goes to the else branch, which only
                            // prints; the IDs and flags keep their previous values.
                            if(!response.isEmpty() && response != "") {
                                final JSONObject obj = new JSONObject(response);
                                // If this key is missing, getString throws, the catch below prints
                                // the error, and nothing else on this instance is touched.
                                ad_network = obj.getString("ad_network");
                                if(ad_network != "" && !ad_network.isEmpty()) {

                                    // getString throws on any missing key, and the catch below
                                    // prints it. Because every flag is set only after all reads,
                                    // one absent key leaves every flag false.
                                    fb_banner_1 = obj.getString("fb_banner_1");
                                    fb_banner_2 = obj.getString("fb_banner_2");
                                    fb_native_banner_1 = obj.getString("fb_native_banner_1");
                                    fb_native_banner_2 = obj.getString("fb_native_banner_2");
                                    fb_native_banner_3 = obj.getString("fb_native_banner_3");

                                    fb_native_ad = obj.getString("fb_native_ad");
                                    fb_interstitial = obj.getString("fb_interstitial");

                                    admob_banner_1 = obj.getString("admob_banner_1");
                                    admob_banner_2 = obj.getString("admob_banner_2");

                                    admob_interstitial = obj.getString("admob_interstitial");

                                    admob_native_ad = obj.getString("native_ad");
                                    admob_native_ad2 = obj.getString("native_ad2");

                                    // "fb" turns on every Facebook flag and "admob" every AdMob
                                    // flag; any other non-empty value stores the IDs but sets no
                                    // flag.
                                    if (ad_network.equals("fb")) {

                                        fb_banner_1_b = true;
                                        fb_banner_2_b = true;
                                        fb_native_banner_1_b = true;
                                        fb_native_banner_2_b = true;
                                        fb_native_banner_3_b = true;
                                        fb_native_ad_b = true;
                                        fb_interstitial_b = true;

                                    } else if (ad_network.equals("admob")) {

                                        admob_banner_1_b = true;
                                        admob_banner_2_b = true;
                                        admob_interstitial_b = true;
                                        admob_native_ad_b = true;
                                        admob_native_ad2_b = true;

                                    } else if (ad_network.equals("both")) {

                                        // In "both" mode each Facebook slot with a usable ID is
                                        // kept, and otherwise an AdMob flag is turned on instead.
                                        // The AdMob IDs themselves are never checked. Slots share
                                        // fallbacks: fb_banner_1 and fb_native_banner_1 both fall
                                        // back to admob_banner_1, and fb_banner_2 and
                                        // fb_native_banner_3 to admob_banner_2. For example,
                                        // fb_banner_1 = "" sets admob_banner_1_b.
                                        if(checkStringVariable(fb_banner_1)) {
                                            fb_banner_1_b = true;
                                        } else {
                                            admob_banner_1_b = true;
                                        }
                                        if(checkStringVariable(fb_banner_2)) {
                                            fb_banner_2_b = true;
                                        } else {
                                            admob_banner_2_b = true;
                                        }
                                        if(checkStringVariable(fb_native_banner_1)) {
                                            fb_native_banner_1_b = true;
                                        } else {
                                            admob_banner_1_b = true;
                                        }
                                        if(checkStringVariable(fb_native_banner_2)) {
                                            fb_native_banner_2_b = true;
                                        } else {
                                            admob_native_ad2_b = true;
                                        }
                                        if(checkStringVariable(fb_native_banner_3)) {
                                            fb_native_banner_3_b = true;
                                        } else {
                                            admob_banner_2_b = true;
                                        }
                                        if(checkStringVariable(fb_interstitial)) {
                                            fb_interstitial_b = true;
                                        } else {
                                            admob_interstitial_b = true;
                                        }
                                        if(checkStringVariable(fb_native_ad)) {
                                            fb_native_ad_b = true;
                                        } else {
                                            admob_native_ad_b = true;
                                        }

                                    }

                                }

                            } else  {
                                System.out.println("error");
                            }

                        } catch (JSONException e) {
                            System.out.println("error : " + e.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only printed, so the IDs and flags keep whatever
                // values they already had.
                System.out.println("error : " + error.toString());
            }
        }) {
        };

        try {
            // If this call throws, the exception is caught and printed, and the request is never
            // sent.
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            System.out.println("SplashActivity : " + e.getMessage());
        }

    }

    /**
     * Returns true only for a non-empty string that is not the literal "null". A null input passes
     * the first test but throws a NullPointerException at length(); the catch turns that into
     * false.
     */
    public boolean checkStringVariable(String _str) {
        boolean res = false;
        try {
            if (!"null".equals(_str)
                    && _str.length()!=0
                    && _str!= null
                    && _str != ""
                    && !_str.isEmpty()) {
                res = true;
            }

        } catch (Exception ex) {
            res = false;
        }
        return res;
    }
}
