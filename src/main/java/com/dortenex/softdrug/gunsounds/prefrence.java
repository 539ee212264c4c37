/*
 * Keeps one int, the volume percent that pistols reads and writes, in a private SharedPreferences
 * file; getMyIntPref returns 100 when nothing is saved, and setMyIntPref commits synchronously.
 */
package com.dortenex.softdrug.gunsounds;

import android.content.Context;
import android.content.SharedPreferences;

public class prefrence {
    private static String MY_INT_PREF = "shareduserid";
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("UserNameAcrossApplication", Context.MODE_PRIVATE);
    }

    public static int getMyIntPref(Context context) {
        return getPrefs(context).getInt(MY_INT_PREF, 100);
    }

    public static void setMyIntPref(Context context,int pref) {
        getPrefs(context).edit().putInt(MY_INT_PREF, pref).commit();
    }
}
