/*
 * Builds map bounds spanning every longitude and latitudes from -85 to 85 degrees.
 */
package com.selmetec.youla.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class LocationUtils {
    public static LatLngBounds getWorldBounds(){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The two opposite corners, north-west and south-east, fix the whole box.
        builder.include(new LatLng(85.0000, -180.0000));
        builder.include(new LatLng(-85.0000, 180.0000));
        return builder.build();
    }
}
