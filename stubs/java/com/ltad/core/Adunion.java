// Stand-in for the ad SDK: logs what was asked; shows no ad and makes no network call.
package com.ltad.core;

import android.content.Context;
import android.util.Log;

public class Adunion {
    private static Adunion instance;

    public static synchronized Adunion getInstance(Context context) {
        if (instance == null) instance = new Adunion();
        return instance;
    }

    public void showBannerAd(int position) {
        Log.i("Adunion", "banner shown at " + position);
    }

    public void closeBannerAd() {
        Log.i("Adunion", "banner closed");
    }

    public void showInterstitialAd(String name) {
        Log.i("Adunion", "interstitial " + name);
    }

    public void linkTo(String name) {
        Log.i("Adunion", "link " + name);
    }
}
