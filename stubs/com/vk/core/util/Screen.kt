// Stand-in for the VK core library's com.vk.core.util.Screen (the maker's own SDK): screen size and unit conversions.
package com.vk.core.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

object Screen {

    private val metrics: DisplayMetrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun density(): Float = metrics.density

    @JvmStatic
    fun dp(value: Int): Int = (value * density()).roundToInt()

    @JvmStatic
    fun dp(value: Float): Int = (value * density()).roundToInt()

    @JvmStatic
    fun dpFloat(value: Float): Float = value * density()

    @JvmStatic
    fun dpFloat(value: Int): Float = value * density()

    @JvmStatic
    fun sp(value: Int): Int = spFloat(value.toFloat()).roundToInt()

    @JvmStatic
    fun sp(value: Float): Float = spFloat(value)

    @JvmStatic
    fun spFloat(value: Float): Float = value * metrics.scaledDensity

    @JvmStatic
    fun pxToSp(px: Float): Float = px / metrics.scaledDensity

    @JvmStatic
    fun pxToSp(px: Int): Float = pxToSp(px.toFloat())

    @JvmStatic
    fun width(): Int = metrics.widthPixels

    @JvmStatic
    fun height(): Int = metrics.heightPixels

    /** The display's full width in pixels (without a context: the system metrics). */
    @JvmStatic
    fun realWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun realHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun realWidth(context: Context): Int = getPhysicalDisplaySize(context).x

    @JvmStatic
    fun realHeight(context: Context): Int = getPhysicalDisplaySize(context).y

    @JvmStatic
    fun getPhysicalDisplaySize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val bounds = wm.maximumWindowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    }

    @JvmStatic
    fun getDpDisplaySize(context: Context): Point {
        val px = getPhysicalDisplaySize(context)
        return Point((px.x / density()).roundToInt(), (px.y / density()).roundToInt())
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun isDeviceTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isTabletUI(context: Context): Boolean = isDeviceTablet(context)

    @JvmStatic
    fun isMobileUI(context: Context): Boolean = !isTabletUI(context)

    @JvmStatic
    fun isOrientationHorizontal(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isOrientationVertical(context: Context): Boolean = !isOrientationHorizontal(context)

    @JvmStatic
    fun hasDisplayCutout(activity: Activity): Boolean =
        activity.window?.decorView?.rootWindowInsets?.displayCutout != null

    @JvmStatic
    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        val flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        if (keepOn) activity.window.addFlags(flag) else activity.window.clearFlags(flag)
    }
}

@get:JvmName("dpOfInt")
val Int.dp: Int get() = Screen.dp(this)

fun Int.getDp(): Int = Screen.dp(this)

@JvmName("floatGetDp")
fun Float.getDp(): Float = Screen.dpFloat(this)

@get:JvmName("dpOfFloat")
val Float.dp: Float get() = Screen.dpFloat(this)

@JvmName("getDpOf")
fun getDp(value: Int): Int = Screen.dp(value)

fun getDp(value: Float): Float = Screen.dpFloat(value)
