/*
 * Fetches an ad configuration for one package over HTTP and turns it into unit ids plus per-slot
 * on/off flags for Facebook and AdMob ads. The constructor starts the request at once, and the
 * response is handled later in a callback, so right after construction all ids are null and all
 * flags false. The request is queued through SplashActivity's shared instance, which must already
 * exist. ad_network is static, so every instance reads and overwrites the same value.
 */
package com.galvanor.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galvanor.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {

    private String linkNinja = "https://mobileaction/applications/";
    private RequestQueue mQueue;
    /**
     * Shared across all instances and left empty until a response with an "ad_network" key is
     * parsed.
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
     * Flags start false and fetchData only ever sets them to true, so a second fetch can add
     * enabled slots but never turns one off.
     */
    public boolean fb_banner_1_b = false;
    public boolean fb_banner_2_b = false;
    public boolean fb_native_banner_1_b = false;
    public boolean fb_native_banner_2_b = false;
    public boolean fb_native_banner_3_b = false;
    public boolean fb_native_ad_b = false;
    public boolean fb_interstitial_b = false;

    /**
     * Filled from keys of the same name, except the two native ids, which come from the unprefixed
     * keys "native_ad" and "native_ad2".
     */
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


    /**
     * Returns before any data arrives; callers must wait for the asynchronous response before
     * reading ids or flags.
     */
    public NinjaApi(String packageName) {
        fetchData(packageName);
    }


    public void fetchData (String packageName){


        // The placeholder host is swapped in and packageName is appended raw as the path. For
        // example, "x" yields ".../applications/x".
        String urlFetching = linkNinja.replace("mobileaction", "manager.adconfig.example") + packageName;

        // Both callbacks run when Volley delivers the result; a network error only prints a
        // message and leaves every field unchanged.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlFetching,
                response -> {
                    try {
                        // An empty body prints "error" and skips parsing, so all fields keep their
                        // current values.
                        if (!response.isEmpty() && response!=""){
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is absent. The exception
                            // is printed below, so ids read so far stay set and no flag changes.
                            ad_network = jsonObject.getString("ad_network");


                            // A present but empty "ad_network" value stops here, so no ids are
                            // read and no flag is set.
                            if (ad_network!="" && !ad_network.isEmpty()){

                                //Facebook
                                fb_banner_1 = jsonObject.getString("fb_banner_1");
                                fb_banner_2 = jsonObject.getString("fb_banner_2");
                                fb_native_banner_1 = jsonObject.getString("fb_native_banner_1");
                                fb_native_banner_2 = jsonObject.getString("fb_native_banner_2");
                                fb_native_banner_3 = jsonObject.getString("fb_native_banner_3");
                                fb_native_ad = jsonObject.getString("fb_native_ad");
                                fb_interstitial = jsonObject.getString("fb_interstitial");

                                //AdMob
                                admob_banner_1 = jsonObject.getString("admob_banner_1");
                                admob_banner_2 = jsonObject.getString("admob_banner_2");
                                admob_interstitial = jsonObject.getString("admob_interstitial");
                                admob_native_ad = jsonObject.getString("native_ad");
                                admob_native_ad2 = jsonObject.getString("native_ad2");


                                // Any value other than "fb", "admob" or "both" leaves the ids
                                // stored but every flag false.
                                if (ad_network.equals("fb")){

                                    //allow use facebook

                                    fb_banner_1_b = true;
                                    fb_banner_2_b = true;
                                    fb_native_banner_1_b = true;
                                    fb_native_banner_2_b = true;
                                    fb_native_banner_3_b = true;
                                    fb_native_ad_b = true;
                                    fb_interstitial_b = true;

                                }else if(ad_network.equals("admob")){

                                    //allow use admob

                                    admob_banner_1_b = true;
                                    admob_banner_2_b = true;
                                    admob_interstitial_b = true;
                                    admob_native_ad_b = true;
                                    admob_native_ad2_b = true;

                                }else if(ad_network.equals("both")){

                                    //allow use both admob and Facebook

                                    if (checkStringVariable(fb_banner_1)){
                                        fb_banner_1_b = true;
                                    }else{
                                        //allow admob_banner_1
                                        admob_banner_1_b = true;
                                    }
                                    if (checkStringVariable(fb_banner_2)){
                                        fb_banner_2_b = true;
                                    }else{
                                        admob_banner_2_b = true;
                                    }
                                    if (checkStringVariable(fb_native_banner_1)){
                                        fb_native_banner_1_b = true;
                                    }else{
                                        admob_banner_1_b = true;
                                    }
                                    if (checkStringVariable(fb_native_banner_2)){
                                        fb_native_banner_2_b = true;
                                    }else{
                                        admob_native_ad2_b = true;
                                    }
                                    if (checkStringVariable(fb_native_banner_3)){
                                        fb_native_banner_3_b = true;
                                    }else{
                                        admob_banner_2_b = true;
                                    }
                                    if (checkStringVariable(fb_interstitial)){
                                        fb_interstitial_b = true;
                                    }else{
                                        admob_interstitial_b = true;
                                    }
                                    if (checkStringVariable(fb_native_ad)){
                                        fb_native_ad_b = true;
                                    }else{
                                        admob_native_ad_b = true;
                                    }
                                }

                            }

                        }else {
                            System.out.println("error");
                        }
                    } catch (JSONException e) {
                        System.out.println("error : "+e.toString());
                    }
                }, error -> {
            System.out.println("error : "+error.toString());
        }) {

        };

        // getInstance can fail if the splash screen has not been created; the exception is printed
        // and no request is sent, so ids and flags keep their defaults.
        try {
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        }catch (Exception e){

            System.out.println("SplashActivity : "+e.getMessage());

        }
    }

    /**
     * Treats an id as usable only when it is non-null, non-empty and not the literal text "null".
     * For example, "123" gives true, while "null" and "" give false.
     */
    public boolean checkStringVariable(String checkString) {
        boolean areItClear;
        try {
            // For null input the first check passes, then length() throws; the catch turns that
            // into false, so null also counts as unusable.
            areItClear = (!"null".equals(checkString) && checkString.length() != 0 && checkString != null && checkString != "" && !checkString.isEmpty());
        }catch (Exception err){
            areItClear = false;
        }
        return areItClear;
    }

}
