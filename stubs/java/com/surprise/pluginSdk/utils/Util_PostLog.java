// Stand-in for the log-posting SDK: writes the base log to Log instead of posting it.
package com.surprise.pluginSdk.utils;

import android.content.Context;
import android.util.Log;

public class Util_PostLog {
    public static void postBaseLog(Context context) {
        Log.i("Util_PostLog", "base log " + context.getPackageName());
    }
}
