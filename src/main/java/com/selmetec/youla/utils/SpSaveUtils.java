/*
 * Stores and restores SelfSavable objects in the default shared preferences, and each object reads
 * or writes its own entries. removeSavedKey and clearAllSavedKeys only touch keys carrying the
 * prefix s_s_u_key, so entries saved under other names stay.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selmetec.youla.save.SelfSavable;

import java.util.Map;

public class SpSaveUtils {

    public static Object restoreSavable(Context context, SelfSavable selfSavable) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences != null){
            // Whatever the savable returns is passed through unchanged, and null comes back only
            // when no preferences object is available.
            return selfSavable.restore(preferences);
        }
        return null;
    }

    public static void saveSavable(Context context, SelfSavable selfSavable){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        saveToPreferences(preferences, selfSavable);
    }

    public static void saveToPreferences(SharedPreferences preferences, SelfSavable savable){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            savable.save(editor);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a restore right after this sees the new values.
            editor.apply();
        }
    }

    public static void removeSavedKey(Context context, String key){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            // The caller passes the bare key and the prefix is added here, so "x" removes
            // "s_s_u_keyx".
            editor.remove("s_s_u_key" + key);
            editor.apply();
        }
    }

    public static void clearAllSavedKeys(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            Map<String, ?> keys = preferences.getAll();
            // All removals are collected in one editor and committed by a single apply.
            for (String savedKey : keys.keySet()) {
                if (savedKey.startsWith("s_s_u_key")) {
                    editor.remove(savedKey);
                }
            }
            editor.apply();
        }
    }
}
