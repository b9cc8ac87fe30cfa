/*
 * Module-wide singletons, each filled by its matching androidx.startup initializer. A lateinit
 * that is read before its initializer runs throws UninitializedPropertyAccessException.
 */
package ru.pelraro.gpslib.initializer

import android.location.LocationManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import androidx.work.WorkManager

import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Singletons for injection.
 */
internal lateinit var permissionsHelper: PermissionsHelper

internal lateinit var wifiManager: WifiManager

internal lateinit var telephonyManager: TelephonyManager

internal lateinit var locationProviderClient: FusedLocationProviderClient

internal lateinit var intentHelper: IntentHelper

internal lateinit var infoHelper: InfoHelper

/**
 * Nullable rather than lateinit, so code can test for null before WorkManagerInitializer has run.
 */
internal var workManager: WorkManager? = null

internal lateinit var locationManager: LocationManager

internal lateinit var logDirectory: String
