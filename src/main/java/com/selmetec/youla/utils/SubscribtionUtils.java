/*
 * Keeps a per-category first-subscription flag in a private SharedPreferences file. Each key is a
 * fixed prefix followed by the category id, and reads return true until reset stores false.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SubscribtionUtils {
	public static boolean isFirstSubscribtion(Context context, String categoryId) {
		boolean result = true;
		String frstsbcrbspk = "frstsbcrbspk";
		SharedPreferences preferences = context.getSharedPreferences(frstsbcrbspk, Context.MODE_PRIVATE);
		if (preferences != null) {
			result = preferences.getBoolean(frstsbcrbspk + categoryId, result);
		}
		return result;
	}
	
	public static void resetFirstSubscription(Context context, String categoryId) {
		String frstsbcrbspk = "frstsbcrbspk";
		SharedPreferences preferences = context.getSharedPreferences(frstsbcrbspk, Context.MODE_PRIVATE);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(frstsbcrbspk + categoryId, false);
			// apply writes to disk in the background, but the in-memory preferences already hold
			// false, so an immediate isFirstSubscribtion call returns false.
			editor.apply();
		}
	}
}
