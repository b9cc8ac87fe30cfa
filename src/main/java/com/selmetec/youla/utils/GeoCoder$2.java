/*
 * Reverse-geocodes a coordinate pair in the background, trying the context-based lookup first and
 * an HTTP lookup second, then reports to the listener on the UI thread.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.selmetec.youla.models.FeatureLocation;

final class GeoCoder$2
  extends AsyncTask<Void, Void, FeatureLocation>
{
  final Context context;
  final double latitude;
  final double longitude;
  final GeoCoder$OnGetLocationListener listener;

  GeoCoder$2(Context context, double latitude, double longitude, GeoCoder$OnGetLocationListener listener)
  {
    this.context = context;
    this.latitude = latitude;
    this.longitude = longitude;
    this.listener = listener;
  }
  
  @Override
  protected FeatureLocation doInBackground(Void... params)
  {
	FeatureLocation fl = GeoCoder.reverseGeocode(context, latitude, longitude);
	// The HTTP fallback runs only when the first lookup returns null; its exceptions are
	// swallowed, leaving the result null.
	if(fl == null){
		try{
			fl = GeoCoder.reverseGeocodeHttp(this.latitude, this.longitude);
		} catch (Exception ignored){
		}
	}
	return fl;
  }
  
  @Override
  protected void onPostExecute(FeatureLocation featureLocation)
  {
    super.onPostExecute(featureLocation);
    // A null result from both lookups becomes onLocationNotFound.
    if (featureLocation != null) {
      listener.onLocationFound(featureLocation);
      return;
    }
    listener.onLocationNotFound();
  }
}
