/*
 * Fetches an ad configuration for a named app over HTTP and turns it into ad unit ids plus
 * per-slot enable flags. The constructor starts the request at once through the Volley queue held
 * by SplashActivity. The fields fill in later, in the response callback, so until then the ids are
 * null and every flag is false. The ad_network value decides which flags are set: every slot of
 * one network, or a per-slot choice between the two. Errors are only printed, which leaves the
 * object at its defaults.
 */
package com.seldevex.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.seldevex.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {
    /**
     * Static, so it is shared by every instance and overwritten by whichever response arrives
     * last; the other fields belong to each instance.
     */
    public static String ad_network = "";
    /**
     * Ad unit ids read from the response; each one pairs with the flag of the same name plus _b on
     * the next line.
     */
    public String fb_banner_1, fb_banner_2, fb_native_banner_1, fb_native_banner_2, fb_native_ad, fb_interstitial, fb_native_banner_3;
    public boolean fb_banner_1_b = false, fb_banner_2_b = false, fb_native_banner_1_b = false, fb_native_banner_2_b = false, fb_native_ad_b = false, fb_interstitial_b = false, fb_native_banner_3_b = false;
    /**
     * admob_native_ad and admob_native_ad2 come from the response keys native_ad and native_ad2,
     * not from keys with an admob prefix.
     */
    public String admob_banner_1, admob_banner_2, admob_interstitial, admob_native_ad,admob_native_ad2;
    public boolean admob_banner_1_b = false, admob_banner_2_b = false, admob_interstitial_b = false, admob_native_ad_b = false,admob_native_ad2_b=false;

    private String linkNinja = "https://mobileaction/applications/";
    private RequestQueue mQueue;

    /**
     * Returns before any data arrives, since fetchData only queues the request.
     */
    public NinjaApi(String AppName) {
        fetchData(AppName);
    }

    public void fetchData(String AppName) {
        // Replaces the placeholder host in linkNinja and appends the app name as the last path
        // segment, so "PelisPlus" yields the applications path ending in /PelisPlus.
        final String url = linkNinja.replace("mobileaction", "ads-config.example") + AppName;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body is only logged and no field changes.
                            if (response.isEmpty() || response == "") {
                                System.out.println("error");
                            } else {
                                JSONObject resultObj = new JSONObject(response);
                                // getString throws JSONException on a missing key, and that
                                // exception is printed below. Fields assigned before the missing
                                // key keep their values, and no flag is set.
                                ad_network = resultObj.getString("ad_network");
                                // An empty ad_network skips every other key, so all ids stay null
                                // and all flags stay false.
                                if ((ad_network == "") || (ad_network.isEmpty())) {
                                } else {
                                    // All ids are read whatever the network value is, so even for
                                    // "fb" the admob keys must be present for parsing to reach the
                                    // flag assignments.
                                    fb_banner_1 = resultObj.getString("fb_banner_1");
                                    fb_banner_2 = resultObj.getString("fb_banner_2");
                                    fb_native_banner_1 = resultObj.getString("fb_native_banner_1");
                                    fb_native_banner_2 = resultObj.getString("fb_native_banner_2");
                                    fb_native_banner_3 = resultObj.getString("fb_native_banner_3");
                                    fb_native_ad = resultObj.getString("fb_native_ad");
                                    fb_interstitial = resultObj.getString("fb_interstitial");
                                    admob_banner_1 = resultObj.getString("admob_banner_1");
                                    admob_banner_2 = resultObj.getString("admob_banner_2");
                                    admob_interstitial = resultObj.getString("admob_interstitial");
                                    admob_native_ad = resultObj.getString("native_ad");
                                    admob_native_ad2 = resultObj.getString("native_ad2");

                                    // "fb" and "admob" enable the slots of that one network and
                                    // leave the other network's flags false; any value other than
                                    // these and "both" sets no flag.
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
                                        admob_native_ad2_b=true;
                                    } else if (ad_network.equals("both")) {
                                        if (checkStringVariable(fb_banner_1)) {
                                            fb_banner_1_b = true;
                                        } else {
                                            admob_banner_1_b = true;
                                        }
                                        if (checkStringVariable(fb_banner_2)) {
                                            fb_banner_2_b = true;
                                        } else {
                                            admob_banner_2_b = true;
                                        }

                                        if (checkStringVariable(fb_native_banner_1)) {
                                            fb_native_banner_1_b = true;
                                        } else {
                                            admob_banner_1_b = true;
                                        }

                                        if (checkStringVariable(fb_native_banner_2)) {
                                            fb_native_banner_2_b = true;
                                        } else {
                                            admob_native_ad2_b = true;
                                        }


                                        if (checkStringVariable(fb_native_banner_3)) {
                                            fb_native_banner_3_b = true;
                                        } else {
                                            admob_banner_2_b = true;
                                        }

                                        if (checkStringVariable(fb_interstitial)) {
                                            fb_interstitial_b = true;
                                        } else {
                                            admob_interstitial_b = true;
                                        }

                                        if (checkStringVariable(fb_native_ad)) {
                                            fb_native_ad_b = true;
                                        } else {
                                            admob_native_ad_b = true;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            System.out.println("error : " + e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("error : " + error.toString());
                    }

                }) {

        };
        // Any exception from getting the splash instance or from queueing is printed and the
        // request is dropped, so the fields keep their defaults.
        try {
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            System.out.println("SplashActivity : " + e.getMessage());
        }

    }

    /**
     * Treats an id as usable unless it is empty or the literal text "null"; a null argument throws
     * at length() and the catch turns that into false.
     */
    public boolean checkStringVariable(String strVar){
        try {
            if (("null".equals(strVar))||(strVar.length()==0)||(strVar==null)||(strVar == "")||(strVar.isEmpty())){
                return false;
            }
            else {return true;}
        }
        catch (Exception exception){
            return false;
        }

    }
}
