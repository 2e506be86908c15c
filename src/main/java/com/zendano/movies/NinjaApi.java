/*
 * Downloads an ad configuration as JSON and turns it into per-slot ad ids plus boolean enable
 * flags. The constructor calls fetchData, which builds the URL and queues a Volley GET through
 * SplashActivity. The response is parsed later in a callback, so the fields stay null or false
 * until then. The static ad_network value picks the mode: "fb" or "admob" enables every slot of
 * that network. With "both", each slot uses its fb id when checkStringVariable accepts it, and
 * otherwise turns on an admob flag.
 */
package com.zendano.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zendano.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {

    /**
     * The placeholder host "mobileaction" is replaced in fetchData before the endpoint is
     * appended.
     */
    private String linkNinja = "https://mobileaction/applications/";
    /**
     * Each id string is paired with a _b flag. Flags start false and the code only ever sets them
     * to true, so a second fetchData on the same instance can enable more slots but never disables
     * any.
     */
    public String fb_banner_1;
    public boolean fb_banner_1_b = false;
    public String fb_banner_2;
    public boolean fb_banner_2_b = false;
    public String fb_native_banner_1;
    public boolean fb_native_banner_1_b = false;
    public String fb_native_banner_2;
    public boolean fb_native_banner_2_b = false;
    public String fb_native_banner_3;
    public boolean fb_native_banner_3_b = false;
    public String fb_native_ad;
    public boolean fb_native_ad_b = false;
    public String fb_interstitial;
    public boolean fb_interstitial_b = false;

    /**
     * Starts empty and is overwritten by every response that parses, including one whose value is
     * empty.
     */
    public static String ad_network = "";
    public String admob_banner_1;
    public boolean admob_banner_1_b = false;
    public String admob_banner_2;
    public boolean admob_banner_2_b = false;
    public String admob_interstitial;
    public boolean admob_interstitial_b = false;
    public String admob_native_ad;
    public boolean admob_native_ad_b = false;
    public String admob_native_ad2;
    public boolean admob_native_ad2_b = false;

    private RequestQueue mQueue;


    /**
     * The request starts at construction, and the fields are filled asynchronously, so reading
     * them right after new NinjaApi(...) sees null ids and false flags.
     */
    public NinjaApi(String endpoint){
        fetchData(endpoint);
    }

    public void fetchData(String endpoint) {

        //Create a string request
        String url = linkNinja.replace("mobileaction","ads.example") + endpoint;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body only prints "error" and leaves every field as it was.
                            if(!response.isEmpty() && response !="" )
                            {
                                JSONObject jsonObject = new JSONObject(response);

                                // ad_network is static, so it is shared by all instances. A
                                // missing key throws here, and the catch below prints it and leaves every
                                // id unset and every flag false.
                                ad_network = jsonObject.getString("ad_network");


                                // An empty ad_network skips reading the ids, so nothing is
                                // enabled.
                                if(ad_network !="" &&  !ad_network.isEmpty()  )
                                {
                                    // All twelve keys must be present. If one is missing, the ids
                                    // read before it stay assigned, but no flag is set.
                                    fb_banner_1       = jsonObject.getString("fb_banner_1");
                                    fb_banner_2       = jsonObject.getString("fb_banner_2");

                                    fb_native_banner_1 = jsonObject.getString("fb_native_banner_1");
                                    fb_native_banner_2  = jsonObject.getString("fb_native_banner_2");
                                    fb_native_banner_3  = jsonObject.getString("fb_native_banner_3");

                                    fb_native_ad   = jsonObject.getString("fb_native_ad");
                                    fb_interstitial  = jsonObject.getString("fb_interstitial");



                                    admob_banner_1      = jsonObject.getString("admob_banner_1");
                                    admob_banner_2      = jsonObject.getString("admob_banner_2");
                                    admob_interstitial      = jsonObject.getString("admob_interstitial");
                                    // These two admob fields are read from keys without the admob_
                                    // prefix.
                                    admob_native_ad   = jsonObject.getString("native_ad");
                                    admob_native_ad2   = jsonObject.getString("native_ad2");

                                    // In this mode and in "admob", flags are enabled even when the
                                    // matching ids are empty. A non-empty value other than the
                                    // three handled ones reads the ids but enables nothing.
                                    if(ad_network.equals("fb"))
                                    {
                                        fb_banner_1_b = true;
                                        fb_banner_2_b = true;

                                        fb_native_banner_1_b = true;
                                        fb_native_banner_2_b = true;
                                        fb_native_banner_3_b = true;

                                        fb_native_ad_b = true;
                                        fb_interstitial_b = true;

                                    }
                                    else if(ad_network.equals("admob"))
                                    {

                                        admob_banner_1_b = true;
                                        admob_banner_2_b = true;
                                        admob_interstitial_b = true;
                                        admob_native_ad_b = true;
                                        admob_native_ad2_b = true;

                                    }
                                    else if(ad_network.equals("both"))
                                    {
                                        // Fallback example: if fb_banner_1 is "null" or empty,
                                        // admob_banner_1_b becomes true instead of fb_banner_1_b.
                                        if(checkStringVariable(fb_banner_1)) {
                                            fb_banner_1_b = true;
                                        }else {
                                            admob_banner_1_b = true;
                                        }


                                        if(checkStringVariable(fb_banner_2)) {

                                            fb_banner_2_b = true;
                                        }
                                        else
                                        {
                                            admob_banner_2_b = true;
                                        }


                                        // This slot falls back to admob_banner_1_b, so that flag
                                        // can be set by either this slot or the first banner.
                                        if(checkStringVariable(fb_native_banner_1))
                                        {
                                           fb_native_banner_1_b = true;
                                        }else {
                                            admob_banner_1_b = true;
                                        }

                                        // This slot falls back to admob_native_ad2_b.
                                        if(checkStringVariable(fb_native_banner_2))
                                        {

                                            fb_native_banner_2_b = true;
                                        }else
                                        {
                                            admob_native_ad2_b = true;

                                        }

                                        // Falls back to admob_banner_2_b, the same flag used as
                                        // the second banner's fallback.
                                        if(checkStringVariable(fb_native_banner_3))
                                        {

                                            fb_native_banner_3_b = true;
                                        } else
                                        {
                                            admob_banner_2_b = true;
                                        }

                                        if(checkStringVariable(fb_interstitial)) {

                                            fb_interstitial_b = true;
                                        }else
                                        {

                                            admob_interstitial_b = true;
                                        }


                                        if(checkStringVariable(fb_native_ad)) {

                                            fb_native_ad_b = true;
                                        }else
                                        {
                                            admob_native_ad_b = true;
                                        }



                                    }
                                }



                            }
                            else
                            {
                                System.out.println("error");
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing key ends parsing here, leaving
                            // whatever was assigned before the failing read.
                            System.out.println("error : "+ e.toString());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP or network failures are only printed. There is no retry, so the fields keep
                // their defaults.
                System.out.println("error : "+ error.toString());
            }
        }) {
        };
        try {
            // Any exception thrown while queueing is caught and printed, which drops the request
            // and leaves all fields at their defaults.
            SplashActivity.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            System.out.println("SplashActivity : "+e.getMessage());
        }

    }



    /**
     * Returns true only for non-null text that is neither empty nor the literal "null". Because
     * length() runs before the null test, a null argument throws a NullPointerException that the
     * catch turns into false. Examples: "abc" gives true, while "null", "" and null all give
     * false.
     */
    public boolean checkStringVariable(String netVar) {
        try {

            if(!"null".equals(netVar) && netVar.length() !=0 && netVar !=null &&netVar !="" && !netVar.isEmpty())
            {

                return true;


            }else
            {
                return false;

            }


        } catch (Exception e) {
            return false;
        }
    }


}
