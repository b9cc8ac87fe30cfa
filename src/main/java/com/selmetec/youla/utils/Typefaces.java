/*
 * Caches asset typefaces by path so that each font loads once per process.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class Typefaces {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context c, String assetPath) {
        // The lock spans the check, the creation and the put, so two threads cannot both load the
        // same path.
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                cache.put(assetPath, t);
            }
            return cache.get(assetPath);
        }
    }
}
