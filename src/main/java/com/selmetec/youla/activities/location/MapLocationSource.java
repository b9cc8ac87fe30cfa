/*
 * Feeds fused-provider location fixes to a map that has activated this source, and saves each fix
 * in the application's location storage together with a reverse-geocoded version of it. Activation
 * connects the API client if needed, and onConnected then requests updates. Deactivation removes
 * the updates and disconnects. The stopped flag covers a deactivate that arrives while the client
 * is still connecting: onConnected sees it and disconnects instead of requesting. The
 * updatesRequested flag records whether there is a request to remove.
 */
package com.selmetec.youla.activities.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.utils.GeoCoder;
import com.selmetec.youla.utils.GeoUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;

public class MapLocationSource implements
        GoogleApiClient.ConnectionCallbacks,
        LocationListener,
        LocationSource {

    private Context context;
    private GoogleApiClient apiClient;
    private OnLocationChangedListener locationListener;
    /**
     * Set by deactivate; if a connection finishes afterwards, onConnected reads it, disconnects
     * instead of requesting updates, and then resets it.
     */
    private boolean stopped = false;
    /**
     * Becomes true only after a request call returns without throwing, so deactivate calls
     * removeLocationUpdates only when there is something to remove.
     */
    private boolean updatesRequested = false;

    public MapLocationSource(Context context) {
        this.context = context;

        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);

        // The client is built here but not connected; the first connect call comes from
        // requestLocationUpdates on activation.
        apiClient = builder.build();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.locationListener = listener;
        // Cleared so that if an earlier connection is still pending, its onConnected requests
        // updates instead of disconnecting.
        stopped = false;
        requestLocationUpdates();
    }

    @Override
    public void deactivate() {
        this.locationListener = null;

        // While the client is still connecting, nothing is torn down below; the pending
        // onConnected sees this flag and disconnects.
        stopped = true;

        // disconnect location services

        if (!apiClient.isConnecting() && apiClient.isConnected()) {

            if(updatesRequested) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                updatesRequested = false;
            }

            apiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if(stopped) {
            apiClient.disconnect();
            stopped = false;
        } else {
            // get new location
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int reason) {
        /* ignore */
    }

    private void requestLocationUpdates() {
        // While a connection is in progress nothing is done, because onConnected will call back
        // here once connected; an unconnected client is told to connect, and the request follows
        // from onConnected.
        if (!apiClient.isConnecting()) {/* request location update */

            if (apiClient.isConnected()) {

                try {
                    // If this call throws, updatesRequested stays false and the failure is
                    // dropped, so no updates arrive until the next connection.
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, GeoUtils.createLocationRequest(), this);
                    updatesRequested = true;
                } catch (Exception ex) {
                    /* ignore */
                }

            } else {
                apiClient.connect();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        // Forwarding happens only while a map listener is set; after deactivate, fixes are still
        // stored below.
        if (locationListener != null && location != null) {
            locationListener.onLocationChanged(location);
        }

        if (location != null && context != null) {

            // Cast assumes the application object is a YApplication.
            final YApplication app = (YApplication) context.getApplicationContext();

            // The raw fix is stored first and a copy is passed to the geocoder; a resolved result,
            // if any, is stored afterwards through the same updateLocation.
            if (app != null) {
                /* latest device location */
                app.getLocationStorage().updateLocation(new FeatureLocation(location));

                /* get user location by coordinates */
                GeoCoder.getLocation(
                        context,
                        new FeatureLocation(location, false),
                        new GeoCoder.OnGetLocationListener() {

                            @Override
                            public void onGetLocation(FeatureLocation source, FeatureLocation resolved) {

                                if (resolved != null) {
                                    app.getLocationStorage().updateLocation(resolved);
                                }
                            }

                            @Override
                            public void onGetLocationError(FeatureLocation source) {
                                /* ignore */
                            }
                        });
            }
        }
    }
}
