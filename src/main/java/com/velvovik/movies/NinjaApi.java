/*
 * Fetches per-package ad settings as JSON over Volley and turns them into public ad-unit id
 * strings plus boolean flags that say which network serves each slot. The constructor queues the
 * request at once, but the fields fill in only when the response callback runs later, so readers
 * see nulls and false until then. The ad_network field is static and shared by every instance,
 * while the ids and flags belong to each instance. On every error path the flags keep their false
 * defaults.
 */
package com.velvovik.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvovik.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi{

    private RequestQueue mQueue;

    private String linkNinja = "https://mobileaction/applications/";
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
    /**
     * Each flag starts false and is only ever set true by the response handler; nothing resets
     * them, so a second fetch on the same instance can only add flags.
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

    /**
     * Static, so a fetch by any instance overwrites the value every instance sees; it stays empty
     * until a response is parsed.
     */
    public static String ad_network = "";
    public String admob_native_ad;
    public String admob_native_ad2;


    /**
     * The constructor returns before any field is filled, because the fetch completes
     * asynchronously.
     */
    public NinjaApi(String packageName){

        fetchData(packageName);
    }

    /**
     * Treats a value as usable only if it is not the literal text "null" and not empty; a null
     * argument makes length() throw, and the catch turns that into false.
     */
    public boolean checkStringVariable(String value) {
        try {
            if ("null".equals(value) || value.length() == 0 || value == null || value == "" || value.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void fetchData(String packageName){
        // Swaps the host placeholder in linkNinja for the settings host and appends the package
        // name directly, since the base already ends in a slash.
        String url = linkNinja.replace("mobileaction", "adsettings.example")+packageName;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body is printed as an error and leaves every field
                            // untouched.
                            if( response.isEmpty() || response == ""){
                                System.out.println("error");
                                return;
                            }
                            final JSONObject mResult = new JSONObject(response);


                                // A missing key throws JSONException, which the catch
                                // prints, so every flag stays false.
                                ad_network = mResult.getString("ad_network");

                            // An empty network name stops here, before any id is read, so no flag
                            // is set.
                            if(ad_network == "" || ad_network.isEmpty()){
                                return;
                            }
                            // All twelve ids are read before any flag is set; the AdMob native ids
                            // come from the keys native_ad and native_ad2.
                            fb_banner_1 = mResult.getString("fb_banner_1");
                            fb_banner_2 = mResult.getString("fb_banner_2");
                            fb_native_banner_1 = mResult.getString("fb_native_banner_1");
                            fb_native_banner_2 = mResult.getString("fb_native_banner_2");
                            fb_native_banner_3 = mResult.getString("fb_native_banner_3");
                            fb_native_ad = mResult.getString("fb_native_ad");
                            fb_interstitial = mResult.getString("fb_interstitial");
                            admob_banner_1 = mResult.getString("admob_banner_1");
                            admob_banner_2 = mResult.getString("admob_banner_2");
                            admob_interstitial = mResult.getString("admob_interstitial");
                            admob_native_ad = mResult.getString("native_ad");
                            admob_native_ad2 = mResult.getString("native_ad2");

                            // The fb and admob modes enable every flag of that network without
                            // checking the ids; a value other than these two or both leaves every
                            // flag false.
                            if(ad_network.equals("fb")){
                                fb_banner_1_b = true;
                                fb_banner_2_b = true;
                                fb_native_banner_1_b = true;
                                fb_native_banner_2_b = true;
                                fb_native_banner_3_b = true;
                                fb_native_ad_b = true;
                                fb_interstitial_b = true;
                            }else if(ad_network.equals("admob")){
                                admob_banner_1_b = true;
                                admob_banner_2_b = true;
                                admob_interstitial_b = true;
                                admob_native_ad_b = true;
                                admob_native_ad2_b = true;
                            }else if(ad_network.equals("both")){
                                if(checkStringVariable(fb_banner_1)){
                                    fb_banner_1_b = true;
                                }else{
                                    admob_banner_1_b = true;
                                }

                                if(checkStringVariable(fb_banner_2)){
                                    fb_banner_2_b = true;
                                }else {
                                    admob_banner_2_b = true;
                                }

                                if(checkStringVariable(fb_native_banner_1)){
                                    fb_native_banner_1_b = true;
                                }else {
                                    admob_banner_1_b = true;
                                }

                                if(checkStringVariable(fb_native_banner_2)){
                                    fb_native_banner_2_b = true;
                                }else {
                                    admob_native_ad2_b = true;
                                }

                                if(checkStringVariable(fb_native_banner_3)){
                                    fb_native_banner_3_b = true;
                                }else {
                                    admob_banner_2_b = true;
                                }

                                if(checkStringVariable(fb_interstitial)){
                                    fb_interstitial_b = true;
                                }else {
                                    admob_interstitial_b = true;
                                }

                                if(checkStringVariable(fb_native_ad)){
                                    fb_native_ad_b = true;
                                }else {
                                    admob_native_ad_b = true;
                                }
                            }

                        } catch (JSONException e) {
                            // Malformed JSON also ends parsing here; ids read before the failing
                            // key stay assigned.
                            System.out.println("error : " + e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures are only printed, and the flags keep their
                        // defaults.
                        System.out.println("error : " + error.toString());
                    }
                }
        ){

        };

        try {
            // The request runs on the queue owned by the SplashActivity instance; any exception
            // while getting it or enqueuing is printed, and no fetch happens.
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        }catch(Exception er){
            System.out.println("SplashActivity : "+er.getMessage());
        }
    }

}
