/*
 * Context extensions that wrap compat resource lookups, system-service access, permission checks,
 * layout inflation and starting an activity. The system-service properties cast with a non-null
 * `as`, so a null service throws at the call site. Being inline, those properties and
 * startActivity are expanded into each caller. The inflate defaults attach the view only when a
 * root is passed.
 */
package ru.am.kutils

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ru.am.kutils.keyvalue.BundlePair

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)
fun Context.getText(@StringRes id: Int, vararg formatArgs: Any?): CharSequence = resources.getText(id, *formatArgs)

/**
 * Throws ClassCastException or NullPointerException-style cast failure if getSystemService returns
 * something else or null.
 */
inline val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

inline val Context.windowManager: android.view.WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager


inline val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

inline val Context.searchManager: SearchManager
    get() = getSystemService(Context.SEARCH_SERVICE) as SearchManager

/**
 * The lint check for reading a hardware-bound identifier is suppressed for this call.
 */
@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String {
    return Settings.Secure.getString(contentResolver,
            Settings.Secure.ANDROID_ID)
}

/**
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission name.
 */
fun Context.checkPermission(permission: String) : Int =
        ContextCompat.checkSelfPermission(this, permission)

/**
 * attachToRoot defaults to true only when a root is given, so inflate(id) returns a detached view.
 */
fun Context.inflate(@LayoutRes resource: Int,
                    root: ViewGroup? = null,
                    attachToRoot: Boolean = root != null) : View {
    return LayoutInflater.from(this).inflate(resource, root, attachToRoot)
}

/**
 * The intent is built by intentOf from the class and key-value pairs, then started from this
 * context.
 */
inline fun Context.startActivity(cls: Class<*>, vararg pairs: BundlePair) {
    val intent = intentOf(cls, *pairs)
    this.startActivity(intent)
}
