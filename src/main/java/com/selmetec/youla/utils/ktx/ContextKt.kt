/*
 * Kotlin extensions on Context for location availability, display size, storage-permission checks
 * on file URIs, external files directories and system-service lookups. isLocationEnabled returns
 * true only when both the app permission check and the system-wide location setting pass. The
 * other helpers are independent one-call wrappers.
 */
@file:JvmName("ContextKt")

package com.selmetec.youla.utils.ktx

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.selmetec.youla.utils.ScreenUtils

import java.io.File

/**
 * Checked in this order before API 28; any one enabled provider counts as location being on.
 */
private val RESERVE_PROVIDERS = arrayOf(
		LocationManager.NETWORK_PROVIDER,
		LocationManager.GPS_PROVIDER
)

fun Context.isLocationEnabled() = isAllowedLocation() && isSystemLocationEnabled()

/**
 * Because && binds tighter than ||, this is always true below API 23; from 23 on, both fine and
 * coarse permissions must be granted.
 */
fun Context.isAllowedLocation() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
		|| checkSelfPermission(ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
		&& checkSelfPermission(ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED

fun Context.isSystemLocationEnabled(): Boolean {
	// A missing LocationManager makes the result false on every API level.
	val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
	var isSystemLocationEnabled = false

	// API 28 offers a single switch; older levels are probed provider by provider, so GPS off with
	// network on still gives true.
	if (Build.VERSION.SDK_INT >= 28) {
		isSystemLocationEnabled = locationManager?.isLocationEnabled ?: false
	} else {
		for (provider in RESERVE_PROVIDERS) {
			if (locationManager?.isProviderEnabled(provider) == true) {
				isSystemLocationEnabled = true
				break
			}
		}
	}
	return isSystemLocationEnabled
}

fun Context.getDisplayHeight() = resources.displayMetrics.heightPixels

fun Context.getDisplayWidth() = resources.displayMetrics.widthPixels

fun Context.checkUriPathPermissions(uri: Uri): Boolean {
	// file's uri path - external storage path
	// if needed permission - check it, else return true
	return when {
		// Storage permission is checked only for URIs whose path starts with the external storage
		// path; any other URI passes.
		uri.path?.startsWith(Environment.getExternalStorageDirectory().path) == true -> ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED
		else -> true
	}
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * An empty array gives null; index 0 is the primary external volume, and that entry may itself be
 * null when the volume is unavailable.
 */
fun Context.getFirstExternalFilesDir(folder: String): File? {
	return ContextCompat.getExternalFilesDirs(this, folder).takeIf { it.isNotEmpty() }?.get(0)
}

/**
 * Width is measured in dp, so a screen 600dp wide counts as a tablet and one 599dp wide does not.
 */
inline val Context.isTablet: Boolean
	get() = ScreenUtils.getScreenWidthInDp(this) >= 600

val Context.windowManager: WindowManager
	get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.connectivityManager: ConnectivityManager
	get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
