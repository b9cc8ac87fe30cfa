/*
 * Receives the outcome of a geocoder lookup for one map point and writes it back into the owning
 * activity. On success it stores the found location, shows its formatted text in the search field
 * with the cursor at the end, and sets an OK result carrying the location and the activity's
 * change flag. On failure it shows a toast, empties the search field and stores a bare location at
 * the target's coordinates with a CANCELED result. Both paths finish by calling
 * hasLocationPermissions on the activity.
 */
package com.selmetec.youla.activities.location;

import android.app.Activity;
import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.utils.GeoCoder$OnGetLocationListener;
import com.google.android.gms.maps.model.LatLng;

public class ChooseLocationActivity$GeoListener implements GeoCoder$OnGetLocationListener { 
    final ChooseLocationActivity activity;
    private LatLng target;
    private boolean useCurrent;
    
    public ChooseLocationActivity$GeoListener(ChooseLocationActivity activity, LatLng target,
            boolean useCurrent) {
        this.activity = activity;
        this.target = target;
        this.useCurrent = useCurrent;
    }
    
    @Override
    public void onLocationFound(FeatureLocation newLocation) {
        // The flag given at construction is copied onto the result, so callers can tell how this
        // lookup was started.
        newLocation.isMyLocation = useCurrent;
        activity.location = newLocation;
        
        // The formatting flag is the inverse of the activity's locationMode.
        CharSequence description = newLocation.getFormattedDescription(!activity.locationMode);                
        activity.searchField.setText(description);
        // Places the cursor after the last character, so further typing appends.
        activity.searchField.setSelection(description.length());
        activity.setResult(Activity.RESULT_OK, 
            new Intent().putExtra("loaction", newLocation)
                .putExtra("l_change", activity.locationChanged));
        
        activity.hasLocationPermissions();
        
        activity.searchFocused = false;
        activity.buildDeviceInfo();			
        
    }           
    
    @Override
    public void onLocationNotFound() {
        activity.showToastById(R.string.choose_address_location_unknown);
      
        // Predictions are switched off before the field is emptied.
        activity.predictionsEnabled = false;               
        activity.searchField.setText("");
        
        // The fallback keeps the looked-up point with an empty description, so the activity still
        // holds coordinates.
        activity.location = new FeatureLocation();                
        activity.location.latitude = target.a;
        activity.location.longitude = target.b;        
        activity.location.description = "";
        activity.location.isMyLocation = false;
        
        activity.setResult(Activity.RESULT_CANCELED);                
        activity.hasLocationPermissions();
    }    
}
