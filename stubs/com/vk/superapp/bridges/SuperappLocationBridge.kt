// Stand-in for the maker's SuperApp SDK location bridge (com.vk.superapp.bridges.SuperappLocationBridge): the members DefaultSuperappLocationBridge gives.
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import android.location.Location
import io.reactivex.rxjava3.core.Observable

interface SuperappLocationBridge {
    fun isMapsAvailable(context: Context): Boolean
    fun requestTurnOnDeviceLocation(activity: Activity)
    fun hasLocationPermission(context: Context): Boolean
    fun canAccessLocation(context: Context): Boolean
    fun isLocationEnabled(context: Context): Boolean
    fun getLastKnownLocation(context: Context): Observable<Location>
    fun getLastKnownLocationSync(context: Context): Location
    fun getCurrentLocationHighAccuracy(context: Context): Observable<Location>
    fun getCurrentLocationHighAccuracyFast(ctx: Context, millis: Long): Observable<Location>
    fun getCurrentLocationHighAccuracyFastWithCheck(ctx: Context, millis: Long): Observable<Location>
    fun isLocationServicesAvailable(context: Context): Boolean
}

lateinit var superappLocationBridge: SuperappLocationBridge
