/*
 * Callback pair used by the geocoding tasks; each task calls exactly one of them.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.models.FeatureLocation;

public abstract interface GeoCoder$OnGetLocationListener
{
  public abstract void onLocationFound(FeatureLocation featureLocation);
  
  public abstract void onLocationNotFound();
}
