/*
 * Application subclass that records itself in a static field and seeds Firebase Remote Config with
 * defaults for three force-update keys. Once those defaults are set, it starts a
 * fetch-and-activate. It also offers static helpers that read and write ints and strings in the
 * default SharedPreferences. The helpers differ only in their default values and in whether writes
 * use apply or commit.
 */
package com.pelbera.aivlooper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class VideoLooperApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static Application mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mInstance = this;

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("force_update_required", false);
        remoteConfigDefaults.put("force_update_current_version", "1.0");
        remoteConfigDefaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=com.pelbera.novadpc&hl=en");
        // fetchAndActivate starts only after the defaults are stored successfully; its own result
        // is not observed, and the log line is written before the fetch begins.
        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("Log", "remote config is fetched.");
                        mFirebaseRemoteConfig.fetchAndActivate();
                    }
                });
    }
    public static Application getInstance(){
        return mInstance;
    }

    /**
     * Writes to the same key space as setInt; apply writes in the background.
     */
    public static void setFaceDet(Context context, String key, int value){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    /**
     * A missing key reads as 1 here but as 0 through getInt, so the same unset key gives different
     * answers depending on which getter reads it.
     */
    public static int getFaceDet(Context context, String key){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key,1);
    }
    public static void setInt(Context context,String key, int value){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putInt(key,value);
        // commit blocks until the value is written to disk, unlike the apply used by setFaceDet
        // and setString.
        editor.commit();
    }

    public static int getInt(Context context,String key){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key,0);
    }

    public static void setString(Context context, String key, String value){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static String getString(Context context, String key){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as the empty string.
        return preferences.getString(key,"");
    }
}
