/*
 * Looks up the device advertising ID off the main thread, then saves it and passes it to the
 * application's request manager so later requests can carry it.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.selmetec.youla.YApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class AdIdUtils$1
  extends AsyncTask<Void, Void, Void>
{
  final Context context;

  AdIdUtils$1(Context context)
  {
    this.context = context;
  }
  
  @Override
  protected Void doInBackground(Void... params)
  {
    // Stays empty when the Play Services lookup fails or ad tracking is limited, and that empty
    // value is still saved and sent.
    String adId = "";
    AdvertisingIdClient.Info info = null;
    try
    {
    	info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
    }
    catch (IOException e) {}catch (GooglePlayServicesNotAvailableException e) {}catch (GooglePlayServicesRepairableException e) {e.printStackTrace();
    }
    
    if ((info != null) && (!info.isLimitAdTrackingEnabled())) {
      adId = info.getId();
    }
    AdIdUtils.saveAdId(this.context, adId);
    // The cast assumes the application context is a YApplication.
    YApplication app = (YApplication)this.context.getApplicationContext();
    if ((app != null) && (app.requestManager != null)) {
      app.requestManager.setAdId(adId);
    }
    return null;
  }
}
