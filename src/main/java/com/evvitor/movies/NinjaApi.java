/*
 * Downloads an ad configuration for an app over HTTP with Volley and stores the returned ad unit
 * ids in public fields. It then sets one boolean per ad slot to choose which network serves it.
 * The constructor starts the request at once, and the response is parsed later on a callback.
 * Until that response arrives, and whenever parsing fails, every flag stays false. The request
 * goes through the queue that SplashActivity exposes, so that activity's instance must exist when
 * a NinjaApi is built.
 */
package com.evvitor.movies;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evvitor.movies.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi
{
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
    * Static, so every NinjaApi instance shares it. Each parsed response overwrites it before any
    * other key is read.
    */
   public static String ad_network="";

   /**
    * All flags start false and the code only ever sets them to true. A second call to fetchData
    * therefore adds to the earlier choices rather than replacing them.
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

   private String linkNinja = "https://mobileaction/applications/";

   private RequestQueue mQueue;

   /**
    * Returns before the request completes, so callers reading the fields right after construction
    * see nulls and false flags.
    */
   public NinjaApi(String appName) {
      fetchData(appName);
   }


   public void fetchData(String appName) {
      String url = linkNinja;
      url = url.replace("mobileaction", "manager.adconfig.example");
      url += appName;
      StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            try {
               // An empty body skips parsing and only prints "error", leaving ad_network and every
               // field unchanged.
               if (!response.isEmpty() && response != "") {
                  JSONObject jsonObject = new JSONObject(response);
                  // getString throws JSONException when a key is absent; the catch below prints
                  // the error and abandons the rest of the parsing.
                  ad_network = jsonObject.getString("ad_network");
                  if (ad_network != "" && !ad_network.isEmpty())
                  {
                     // All twelve ids are read before any flag is set. A single missing key
                     // therefore aborts the handler with every flag still false, though ad_network
                     // has already been updated.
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
                     // The AdMob native ids come from the keys "native_ad" and "native_ad2",
                     // without the admob_ prefix used by the fields.
                     admob_native_ad = jsonObject.getString("native_ad");
                     admob_native_ad2 = jsonObject.getString("native_ad2");
                     // Any ad_network value other than "fb", "admob" or "both" stores the ids but
                     // sets no flag.
                     if (ad_network.equals("fb")) {
                        //if the value is == fb only fb ads will be shown
                        fb_banner_1_b = true;
                        fb_banner_2_b = true;
                        fb_native_banner_1_b = true;
                        fb_native_banner_2_b = true;
                        fb_native_banner_3_b = true;
                        fb_native_ad_b = true;
                        fb_interstitial_b = true;
                     }
                     else if(ad_network.equals("admob")) {
                        //if the value is == admob only admob ads will be shown
                        admob_banner_1_b = true;
                        admob_banner_2_b = true;
                        admob_interstitial_b = true;
                        admob_native_ad_b = true;
                        admob_native_ad2_b = true;
                     }
                     else if(ad_network.equals("both"))
                     {
                           //if the value is == both, fb is used where an id is set, admob otherwise
                           if (checkStringVariable(fb_banner_1))
                           {
                              fb_banner_1_b = true;
                           }
                           else
                           {
                              admob_banner_1_b = true;
                           }

                           if (checkStringVariable(fb_banner_2))
                           {
                              fb_banner_2_b = true;
                           }
                           else
                           {
                              admob_banner_2_b = true;
                           }

                           if (checkStringVariable(fb_native_banner_1))
                           {
                              fb_native_banner_1_b = true;
                           }
                           else
                           {
                              admob_banner_1_b = true;
                           }

                           if (checkStringVariable(fb_native_banner_2))
                           {
                              fb_native_banner_2_b = true;
                           }
                           else
                           {
                              admob_native_ad2_b = true;
                           }

                           if (checkStringVariable(fb_native_banner_3))
                           {
                              fb_native_banner_3_b = true;
                           }
                           else
                           {
                              admob_banner_2_b = true;
                           }
                           if (checkStringVariable(fb_interstitial))
                           {
                              fb_interstitial_b = true;
                           }
                           else
                           {
                              admob_interstitial_b = true;
                           }

                           if (checkStringVariable(fb_native_ad))
                           {
                              fb_native_ad_b = true;
                           }
                           else
                           {
                              admob_native_ad_b = true;
                           }
   
   
                     }
                  }
               }
               else {
                  System.out.println("error");
               }
            }
            catch(JSONException e) {
                System.out.println("error : " + e.toString());
            }
          }
      }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
             System.out.println("error : " + error.toString());
          }
      }) {

      };
      // If getInstance or addToRequestQueue throws, the message is printed and no request is sent,
      // so the fields keep their defaults.
      try {
         SplashActivity.getInstance().addToRequestQueue(stringRequest);
      }
      catch(Exception e) {
         System.out.println("SplashActivity : " + e.getMessage());
      }
   }

   /**
    * Returns true only for a non-empty id that is not the literal text "null". A null id throws in
    * length(), and the catch turns that into false.
    */
   public boolean checkStringVariable(String adItem) {
      try
      {
         if ((!"null".equals(adItem)) && (adItem.length() != 0) && (adItem != null ) && (adItem != "") && (!adItem.isEmpty())) {
            return true;
         }
         else {
            return false;
         }
      }
      catch(Exception e) 
      {
         return false;
      }
   }

}
