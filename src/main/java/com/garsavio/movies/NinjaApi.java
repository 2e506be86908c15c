/*
 * Fetches ad unit ids for one app id from a remote JSON endpoint and turns them into per-slot
 * enable flags. The constructor starts the request at once, queued through the SplashActivity
 * instance, and the Volley listener fills the id fields and flags later. Every flag therefore
 * reads false until a successful response has been handled, and stays false after any failure. The
 * static ad_network is shared by all instances, so each response that carries it overwrites it.
 * Callers read the public id and flag fields directly, and checkStringVariable decides which ids
 * count as configured.
 */
package com.garsavio.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsavio.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {



    /**
     * Base URL template; fetchData replaces its host placeholder and appends the id.
     */
    private String linkNinja = "https://mobileaction/applications/";

    public static String ad_network = "";

    // Facebook ads
    public String fb_banner_1;
    public String fb_banner_2;
    public String fb_native_banner_1;
    public String fb_native_banner_2;
    public String fb_native_banner_3;
    public String fb_native_ad;
    public String fb_interstitial;

    // Admob ads
    public String admob_banner_1;
    public String admob_banner_2;
    public String admob_interstitial;
    public String admob_native_ad;
    public String admob_native_ad2;

    // Facebook ads booleans
    public boolean fb_banner_1_b = false;
    public boolean fb_banner_2_b = false;
    public boolean fb_native_banner_1_b =false;
    public boolean fb_native_banner_2_b =false;
    public boolean fb_native_banner_3_b =false;
    public boolean fb_native_ad_b = false;
    public boolean fb_interstitial_b = false;

    // Admob ads booleans
    public boolean admob_banner_1_b =false;
    public boolean admob_banner_2_b = false;
    public boolean admob_interstitial_b =false;
    public boolean admob_native_ad_b =false;
    public boolean admob_native_ad2_b =false;

    private RequestQueue mQueue ;


    public NinjaApi(String id) {

        fetchData(id) ;

    }




    public void fetchData (String id) {

        String url = linkNinja.replace("mobileaction", "ads.example") + id ;

        StringRequest stringRequest = new StringRequest  (Request.Method.GET, url, new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {

                try {

                    // An empty body counts as no configuration: it is printed and all flags stay
                    // false.
                    if (response.isEmpty() || response == "") {

                        System.out.println("error") ;
                        return;

                    }


                    // A body that is not valid JSON throws JSONException, which the catch below
                    // prints, leaving all flags false.
                    JSONObject obj  = new JSONObject(response) ;

                    // Assigned before the empty check below, so an empty value still replaces the
                    // shared static value; a missing key throws JSONException instead.
                    ad_network = obj.getString("ad_network");

                    if (ad_network == "" || ad_network.isEmpty()) {

                        // With no network named, the id fields are not read and no flag is set.
                        return;

                    }



                    // Every key must be present. The first missing one throws JSONException and
                    // skips all flag setting below, though ids read before it stay assigned.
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
                    // The AdMob native ids come from keys without the admob_ prefix.
                    admob_native_ad = obj.getString("native_ad");
                    admob_native_ad2 = obj.getString("native_ad2");




                    // An ad_network value other than "fb", "admob" or "both" reads the ids but
                    // enables nothing.
                    if (ad_network.equals("fb")) {

                        fb_banner_1_b=true;
                        fb_banner_2_b=true;
                        fb_native_banner_1_b=true;
                        fb_native_banner_2_b=true;
                        fb_native_banner_3_b=true;
                        fb_native_ad_b=true;
                        fb_interstitial_b=true;


                    }

                    else if (ad_network.equals("admob")) {

                        admob_banner_1_b=true;
                        admob_banner_2_b=true;
                        admob_interstitial_b=true;
                        admob_native_ad_b=true;
                        admob_native_ad2_b=true;

                    }

                    else if (ad_network.equals("both")) {

                        // use the Facebook unit where an id is configured, otherwise fall back to AdMob
                        if (checkStringVariable(fb_banner_1)) {

                            // For example, an fb_banner_1 of "null" or "" fails the check, so
                            // admob_banner_1_b is set instead. A single slot never sets both its
                            // Facebook flag and its AdMob flag.
                            fb_banner_1_b=true;

                        } else {

                            admob_banner_1_b=true;

                        }

                        if (checkStringVariable(fb_banner_2)) {

                            fb_banner_2_b=true;

                        } else {

                            admob_banner_2_b=true;

                        }



                        // The fallbacks are not one-to-one: a missing native banner 1 sets
                        // admob_banner_1_b, 2 sets admob_native_ad2_b and 3 sets admob_banner_2_b,
                        // so one AdMob flag can be set by two slots.
                        if (checkStringVariable(fb_native_banner_1)) {

                            fb_native_banner_1_b=true;

                        } else {

                            admob_banner_1_b=true;

                        }


                        if (checkStringVariable(fb_native_banner_2)) {

                            fb_native_banner_2_b=true;

                        } else {

                            admob_native_ad2_b=true;

                        }


                        if (checkStringVariable(fb_native_banner_3)) {

                            fb_native_banner_3_b=true;

                        } else {

                            admob_banner_2_b=true;

                        }



                        if (checkStringVariable(fb_interstitial)) {

                            fb_interstitial_b=true;

                        } else {

                            admob_interstitial_b=true;

                        }

                        if (checkStringVariable(fb_native_ad)) {

                            fb_native_ad_b=true;

                        } else {

                            admob_native_ad_b=true;

                        }



                    }


                } catch (JSONException e) {
                    System.out.println("error : " + e.toString()) ;
                }

            }
        } , new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or HTTP errors are only printed; no field changes.
                System.out.println("error : " + error.toString()) ;

            }
        }){




        } ;

        // Any exception from getting the SplashActivity instance or from queueing is printed
        // rather than thrown out of the constructor.
        try {
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {

            System.out.println("SplashActivity : " + e.getMessage()) ;

        }


    }




    /**
     * Returns true only for a non-null, non-empty string that is not the literal text "null". A
     * null input makes str.length() throw, and the empty catch turns that into false.
     */
    public boolean checkStringVariable (String str) {
        try {
            if (!"null".equals(str) && str.length() != 0 && str != null && str != "" && !str.isEmpty()) {

                return true ;

            } else {

                return false ;
            }
        } catch (Exception e ) {

        }

        return false ;
    }






}
