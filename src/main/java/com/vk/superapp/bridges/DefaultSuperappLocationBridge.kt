/*
 * Provides the default location bridge, which passes each call to the LocationUtils function of
 * the same name with the same arguments and keeps no state of its own. The class is open, so a
 * subclass can replace single methods and inherit the rest.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import android.location.Location
import com.vk.location.LocationUtils
import io.reactivex.rxjava3.core.Observable

open class DefaultSuperappLocationBridge : SuperappLocationBridge {

    /**
     * Uses the same LocationUtils check as isLocationServicesAvailable, so both methods always
     * give the same answer.
     */
    override fun isMapsAvailable(context: Context): Boolean = LocationUtils.isLocationServicesAvailable(context)

    override fun requestTurnOnDeviceLocation(activity: Activity) = LocationUtils.requestTurnOnDeviceLocation(activity)

    override fun hasLocationPermission(context: Context): Boolean = LocationUtils.hasLocationPermission(context)

    override fun canAccessLocation(context: Context): Boolean = LocationUtils.canAccessLocation(context)

    override fun isLocationEnabled(context: Context) = LocationUtils.isLocationEnabled(context)

    override fun getLastKnownLocation(context: Context): Observable<Location> = LocationUtils.getLastKnownLocation(context)

    /**
     * This is the blocking counterpart of getLastKnownLocation, and its result is declared
     * non-null.
     */
    override fun getLastKnownLocationSync(context: Context): Location = LocationUtils.getLastKnownLocationSync(context)

    override fun getCurrentLocationHighAccuracy(context: Context) = LocationUtils.getCurrentLocationHighAccuracy(context)

    /**
     * The millis value is passed through to LocationUtils unchanged.
     */
    override fun getCurrentLocationHighAccuracyFast(ctx: Context, millis: Long): Observable<Location> =
        LocationUtils.getCurrentLocationHighAccuracyFast(ctx, millis)

    /**
     * This differs from getCurrentLocationHighAccuracyFast only in which LocationUtils function it
     * calls.
     */
    override fun getCurrentLocationHighAccuracyFastWithCheck(ctx: Context, millis: Long): Observable<Location> =
        LocationUtils.getCurrentLocationHighAccuracyFastWithCheck(ctx, millis)

    override fun isLocationServicesAvailable(context: Context): Boolean = LocationUtils.isLocationServicesAvailable(context)
}
