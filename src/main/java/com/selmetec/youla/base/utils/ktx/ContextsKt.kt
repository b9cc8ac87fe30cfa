/*
 * Extension helpers on Android Context that read system services, resources, permissions and
 * device state, most as thin wrappers over framework or AndroidX calls. checkUriPathPermissions
 * builds on getFirstExternalFilesDir. getTintDrawableCompat builds on getDrawableCompat and
 * getColorCompat. isLocationEnabled joins the permission check with the system location switch.
 * The only state held here is the fixed provider list used below API 28.
 */
@file:JvmName("ContextsKt")

package com.selmetec.youla.base.utils.ktx

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.io.File
import java.util.Locale

/**
 * isSystemLocationEnabled checks this list only below API 28, and one enabled provider is enough
 * for it to return true.
 */
private val locationProviders = arrayOf(
    LocationManager.NETWORK_PROVIDER,
    LocationManager.GPS_PROVIDER
)

// Paths inside the app's own directories need no storage permission.
fun Context.checkUriPathPermissions(uri: Uri): Boolean =
    uri.path.orEmpty()
        .run {
            // A plain string prefix test on the URI path against the app's own internal and
            // external directories.
            startsWith(filesDir.path)
                    || startsWith(cacheDir.path)
                    || (externalCacheDir?.path?.let { startsWith(it) } ?: false)
                    || (getFirstExternalFilesDir(null)?.path?.let { startsWith(it) } ?: false)
        }
        .run {
            // Here `this` is the Boolean from the prefix test, not the Context, which is why the
            // permission check needs the labelled receiver. For example, a path under filesDir
            // gives true without any permission query.
            if (!this) {
                val readPermissionGranted = ContextCompat.checkSelfPermission(
                    this@checkUriPathPermissions, Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                readPermissionGranted
            } else true
        }

fun Context.createResourcesByLocale(locale: Locale): Resources {
    // The current configuration is copied so that this context's own configuration stays
    // unchanged; only the locale differs.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    // If the configuration context gives no resources, this context's own resources are returned,
    // so the requested locale is not applied.
    return createConfigurationContext(config).resources ?: resources
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ResourcesCompat.getColor(resources, colorRes, theme)

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.getDisplayHeight(): Int =
    resources.displayMetrics.heightPixels

fun Context.getDisplayWidth(): Int =
    resources.displayMetrics.widthPixels

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawableRes, theme)

/**
 * Throws IllegalStateException when the drawable cannot be loaded.
 */
fun Context.requireDrawableCompat(@DrawableRes drawableRes: Int): Drawable =
    checkNotNull(getDrawableCompat(drawableRes))

fun Context.getFirstExternalFilesDir(folder: String?): File? =
    ContextCompat.getExternalFilesDirs(this, folder)
        .let { if (it.isNotEmpty()) it[0] else null }

fun Context.getLayoutInflater(): LayoutInflater =
    LayoutInflater.from(this)

/**
 * Reads the whole asset into memory as UTF-8 text and closes both the reader and the stream; a
 * missing asset throws IOException.
 */
fun Context.getStringFromAssets(filename: String): String =
    assets.open(filename).use { stream -> stream.bufferedReader().use { it.readText() } }

fun Context.getTintDrawableCompat(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? =
    getDrawableCompat(drawableRes)
        ?.let { DrawableCompat.wrap(it.mutate()) }
        ?.apply { DrawableCompat.setTint(this, getColorCompat(colorRes)) }

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.isAllowedLocation(): Boolean =
    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

fun Context.isDebuggableBuild() =
    applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

fun Context.isFullScreenIntentEnabled(): Boolean {
    // canUseFullScreenIntent exists only from API 34; on older versions the capability is treated
    // as available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .canUseFullScreenIntent()
    }

    return true
}

fun Context.isLocationEnabled(): Boolean = isAllowedLocation() && isSystemLocationEnabled()

fun Context.isSystemLocationEnabled(): Boolean {
    // The cast is nullable, so a missing service gives false instead of a crash.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 the single system location switch decides the result.
        return locationManager?.isLocationEnabled ?: false
    }

    locationProviders.forEach { provider ->
        if (locationManager?.isProviderEnabled(provider) == true) {
            return true
        }
    }

    return false
}

fun Context.isTablet(): Boolean {
    // Masks the screen size bits: large and xlarge count as tablet, while small and normal do not.
    return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}

fun Context.showToast(message: String?) {
    // A null message shows nothing.
    message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
}

fun Context.showToast(messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
}
