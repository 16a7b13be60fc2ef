/*
 * Holds app-wide static settings and counters, plus two helpers: a network check and an in-place
 * random shuffle of a JSON array.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main application object
 *
 */
public class TablaApplication extends Application {

    public static int launchCount;

    public static int adShownCount;

    public static String serverUrl =  "http://server.example/";

    public static String shareText = "";

    public static String marketLinkPrefix = "market://details?id=";
    public static String marketDetailPrefix = "market://details?id=";
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String marketSearchUrl = "market://search?q=pub:Example+Developer";

    public static String imageExtension  =  ".png";

    // This app's own icon on the promo server, shown where the promo list names this app.
    public static String ownAppIconUrl = serverUrl + "appicon" + imageExtension;

    // Set by the main menu; the promo grid sizes its icons from the width.
    public static int screenWidth;
    public static int screenHeight;

    /**
     * True only when a network is active and connected or connecting. getActiveNetworkInfo gives
     * null when there is no network, which counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Walks from the last index down, swapping each element with a random one at or below it, so
     * every order is equally likely. The passed array itself is changed and returned.
     */
    public static JSONArray shuffle(JSONArray array)
            throws JSONException {
        Random rnd = new Random();
        for (int i = array.length() - 1; i >= 0; i--) {
            // For length 3: i=2 picks j in 0..2, i=1 picks j in 0..1, and i=0 swaps element 0 with
            // itself.
            int j = rnd.nextInt(i + 1);
            // Simple swap
            Object object = array.get(j);
            array.put(j, array.get(i));
            array.put(i, object);
        }
        return array;
    }
}
