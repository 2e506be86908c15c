/*
 * Fetches an ad configuration for a bundle id over HTTP and decides which ad slots are switched
 * on. The constructor starts the request at once, and the reply arrives later through Volley's
 * listener, so every id stays null and every flag stays false until a good response has been
 * parsed. The network choice lives in the static ad_network field, shared by all instances and
 * kept between fetches, while slot ids and flags belong to each instance. "fb" switches on every
 * fb slot, "admob" every admob slot, and "both" chooses slot by slot with checkStringVariable.
 */
package com.garrano.movies;

import com.garrano.movies.activities.SplashActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {
    /**
     * The placeholder host is swapped out in fetchData before the bundle id is appended.
     */
    private String linkNinja = "https://mobileaction/applications/";
    private RequestQueue mQueue;

    //Ad networks values
    public static String ad_network ="";
    public String fb_banner_1;
    public String fb_banner_2;
    public String fb_native_banner_1;
    public String fb_native_banner_2;
    public String fb_native_banner_3;
    public String fb_native_ad;
    public String fb_interstitial;
    public String admob_banner_1;
    public String admob_banner_2;
    public String admob_interstitial ;
    public String admob_native_ad ;
    public String admob_native_ad2 ;
    public boolean fb_banner_1_b=false;
    public boolean fb_banner_2_b=false;
    public boolean fb_native_banner_1_b=false;
    public boolean fb_native_banner_2_b=false;
    public boolean fb_native_banner_3_b=false;
    public boolean fb_native_ad_b=false;
    public boolean fb_interstitial_b=false;
    public boolean admob_banner_1_b=false;
    public boolean admob_banner_2_b=false;
    public boolean admob_interstitial_b=false;
    public boolean admob_native_ad_b=false;
    public boolean admob_native_ad2_b =false;

    public NinjaApi(String packageName){

            fetchData(packageName);

    }

    public void fetchData(String bundleId){

        String url = linkNinja.replace("mobileaction","manager.adconfig.example") +bundleId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body only prints "error" and leaves every field unchanged.
                            if(!response.isEmpty() && response != "") {

                                JSONObject obj = new JSONObject(response);

                                // A reply without "ad_network" throws here and is caught below,
                                // and the static value from any earlier fetch stays in place.
                                ad_network = obj.getString("ad_network");

                                if (ad_network != "" && !ad_network.isEmpty()) {

                                    // All twelve keys must be present. A missing key throws
                                    // JSONException before any flag is set; the exception is
                                    // printed and every slot stays off.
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

                                    // Any other value, such as "unity", stores the ids but leaves
                                    // every flag false.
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
                                        // In "both" mode an fb slot with a usable id wins, and an
                                        // admob slot is enabled in its place only when the fb id
                                        // is empty, null or "null"; an admob id is never checked.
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
                                        // The fallbacks are not one to one: the native banner 1
                                        // slot falls back to the same admob_banner_1_b as banner
                                        // 1, so both missing ids still enable just that one slot.
                                        if (checkStringVariable(fb_native_banner_1)) {
                                            fb_native_banner_1_b = true;
                                        } else {
                                            admob_banner_1_b = true;
                                        }
                                        if (checkStringVariable(fb_native_banner_2)) {
                                            fb_native_banner_2_b = true;
                                        } else {
                                            // The native banner 2 slot falls back to the second
                                            // admob native ad.
                                            admob_native_ad2_b = true;
                                        }
                                        if (checkStringVariable(fb_native_banner_3)) {
                                            fb_native_banner_3_b = true;
                                        } else {
                                            // The native banner 3 slot shares admob_banner_2_b
                                            // with banner 2.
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

                        }catch(JSONException e){
                            // A parse failure is only printed, and slots are left as they were
                            // before the call.
                            System.out.println("error : " + e.toString());
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only printed, so no slot is switched on.
                System.out.println("error : " + error.toString());
            }
        }) {
        };
        try{
            // The request goes out only through the queue that SplashActivity provides; any
            // exception while getting it or adding the request is printed, and then nothing is
            // fetched.
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e){
            System.out.println("SplashActivity : " + e.getMessage());
        }
    }

    /**
     * Returns true only for a non-null, non-empty string other than the literal "null". For
     * example, "null" and "" give false, and a null argument makes var.length() throw
     * NullPointerException, which the catch turns into false.
     */
    public boolean checkStringVariable(String var){

        try {
            return !"null".equals(var) && var.length() != 0 && var != null && var != "" && !var.isEmpty();
        } catch(Exception e){
            return false;
        }
    }


}
