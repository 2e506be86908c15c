/*
 * Fetches an ad configuration over HTTP for a reference id and turns it into ad unit ids plus
 * on/off flags for two ad networks. The constructor starts the request at once, but the fields
 * fill in only when the Volley response arrives, so readers see null ids and false flags until
 * then. The JSON field ad_network chooses which flags get set: every slot of one network, or, slot
 * by slot, whichever network has a usable id. The request is queued through the SplashActivity
 * instance, and a failure at any step is only printed.
 */
package com.sysavan.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sysavan.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {
    private String linkNinja = "https://mobileaction/applications/";
    private RequestQueue mQueue;

    /**
     * Static, so every instance shares it and each response that parses overwrites it.
     */
    public static String ad_network = "";
    public String fb_banner_1;
    public String fb_banner_2;
    public String fb_native_banner_1;
    public String fb_native_banner_2;
    public String fb_native_banner_3;
    public String fb_native_ad;
    public String fb_interstitial;

    /**
     * Flags only ever go from false to true, so a second fetchData adds to the flags the first one
     * set rather than clearing them.
     */
    public boolean fb_banner_1_b = false;
    public boolean fb_banner_2_b = false;
    public boolean fb_native_banner_1_b = false;
    public boolean fb_native_banner_2_b = false;
    public boolean fb_native_banner_3_b = false;
    public boolean fb_native_ad_b = false;
    public boolean fb_interstitial_b = false;

    public String admob_banner_1;
    public String admob_banner_2;
    public String admob_interstitial;
    public String admob_native_ad;
    public String admob_native_ad2;

    public boolean admob_banner_1_b = false;
    public boolean admob_banner_2_b = false;
    public boolean admob_interstitial_b = false;
    public boolean admob_native_ad_b = false;
    public boolean admob_native_ad2_b = false;

    public NinjaApi(String refId) {
        fetchData(refId);
    }

    public void fetchData(String refId) {
        // The host placeholder in linkNinja is swapped for the real host, and refId is appended as
        // the last path segment without encoding.
        String link = linkNinja.replace("mobileaction",
                "adconfig.example") + refId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                link, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A JSONException is printed. Every getString runs before any flag is set, so a
                // missing key leaves all flags unchanged.
                try {
                    // An empty body prints "error" and leaves every field as it was.
                    if (!response.isEmpty() && response != "") {
                        JSONObject jsonObject = new JSONObject(response);
                        ad_network = jsonObject.getString("ad_network");

                        // Ids are read only when ad_network is non-empty; any value other than the
                        // three handled below stores the ids but sets no flag.
                        if (ad_network != "" && !ad_network.isEmpty()) {
                            fb_banner_1 = jsonObject.getString("fb_banner_1");
                            fb_banner_2 = jsonObject.getString("fb_banner_2");
                            fb_native_banner_1 = jsonObject.getString("fb_native_banner_1");
                            fb_native_banner_2 = jsonObject.getString("fb_native_banner_2");
                            fb_native_banner_3 = jsonObject.getString("fb_native_banner_3");
                            fb_native_ad = jsonObject.getString("fb_native_ad");
                            fb_interstitial = jsonObject.getString("fb_interstitial");

                            admob_banner_1 = jsonObject.getString("admob_banner_1");
                            admob_banner_2 = jsonObject.getString("admob_banner_2");
                            admob_interstitial = jsonObject.getString("admob_interstitial");
                            // The two AdMob native ids come from the keys native_ad and
                            // native_ad2, not from admob_-prefixed keys.
                            admob_native_ad = jsonObject.getString("native_ad");
                            admob_native_ad2 = jsonObject.getString("native_ad2");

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
                    } else {
                        System.out.println("error");
                    }
                } catch (JSONException e) {
                    System.out.println("error : " + e.toString());
                }

            }
        }, new Response.ErrorListener() {

            // Network or HTTP errors are printed and change no field.
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error : " + error.toString());
            }
        }) {

        };
        // If the SplashActivity instance or its queue is unavailable, the exception is printed and
        // the request is never sent, so all fields keep their defaults.
        try {
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            System.out.println("SplashActivity : " + e.getMessage());
        }
    }

    /**
     * Returns true only for a string that is non-empty and not the text "null". A null argument
     * makes length() throw, and the catch turns that into false.
     */
    public boolean checkStringVariable(String ID) {
        try {
            return !"null".equals(ID) && ID.length() != 0 && ID != null && ID != "" && !ID.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
