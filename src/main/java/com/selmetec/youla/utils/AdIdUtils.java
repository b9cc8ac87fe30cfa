/*
 * Keeps the device's advertising id in a private preferences store and fetches it from Google Play
 * services on a background thread. fetchAdId asks Play services for the id and hands the result to
 * saveAdId. It also passes the same value to the application's request manager when one exists.
 * getAdId returns whatever was saved last, or an empty string before any save.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.network.YRequestManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdIdUtils {

    /**
     * Serves as both the preferences file name and the key of the single entry inside it.
     */
    private static final String AD_ID_KEY = "adidkey";
    public static String getAdId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AD_ID_KEY, Context.MODE_PRIVATE);
        if (pref != null) {
            return pref.getString(AD_ID_KEY, "");
        }

        return "";
    }

    public static void saveAdId(Context context, String adId) {
        SharedPreferences pref = context.getSharedPreferences(AD_ID_KEY, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(AD_ID_KEY, adId);
            editor.apply();
        }
    }

    public static void fetchAdId(final Context context) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    // This call blocks, which is why it runs in doInBackground rather than on the
                    // main thread.
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (IOException | GooglePlayServicesNotAvailableException e) {
                    // no advertising id available, an empty one is stored below
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                // An empty string is stored if the lookup failed or the user limited ad tracking,
                // so a real id is kept only when tracking is allowed.
                String advertId = idInfo != null && !idInfo.isLimitAdTrackingEnabled() ? idInfo.getId() : "";

                saveAdId(context, advertId);
                // The cast assumes the application object is a YApplication; any other type throws
                // ClassCastException here on the background thread.
                YApplication app = (YApplication)context.getApplicationContext();
                if(app!=null){
                    YRequestManager manager = app.requestManager;
                    if (manager != null) {
                        manager.setAdId(advertId);
                    }
                }

                // The result is not used and there is no onPostExecute, so all work finishes
                // inside doInBackground.
                return null;
            }
        }.execute();
    }
}
