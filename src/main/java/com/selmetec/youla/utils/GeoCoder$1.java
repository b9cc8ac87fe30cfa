/*
 * Resolves a place ID into a FeatureLocation on a background thread and reports the result to the
 * listener on the UI thread.
 */
package com.selmetec.youla.utils;

import android.os.AsyncTask;

import com.selmetec.youla.models.FeatureLocation;

final class GeoCoder$1
  extends AsyncTask<Void, Void, FeatureLocation>
{
  final String placeId;
  final GeoCoder$OnGetLocationListener listener;

  GeoCoder$1(String placeId, GeoCoder$OnGetLocationListener listener)
  {
    this.placeId = placeId;
    this.listener = listener;
  }
  
  @Override
  protected FeatureLocation doInBackground(Void... params)
  {
    FeatureLocation res=null;
	// Any exception leaves res null, which onPostExecute reports as not found.
	try{
		res = GeoCoder.fetchPlaceDetails(placeId);
	} catch (Exception ignored){
	}
    return res;
  }
  
  @Override
  protected void onPostExecute(FeatureLocation featureLocation)
  {
    super.onPostExecute(featureLocation);
    // Exactly one listener callback fires per task.
    if (featureLocation != null) {
      this.listener.onLocationFound(featureLocation);
      return;
    }
    this.listener.onLocationNotFound();
  }
}
