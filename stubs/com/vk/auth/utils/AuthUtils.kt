// Stand-in for the VK Connect SDK's com.vk.auth.utils.AuthUtils (the maker's own SDK): small UI helpers of the sign-in screens.
package com.vk.auth.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import java.util.Locale
import kotlin.math.roundToInt

object AuthUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @get:JvmName("deviceLangValue")
    val deviceLang: String get() = Locale.getDefault().language

    @JvmStatic
    fun getDeviceLang(): String = deviceLang

    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    @JvmOverloads
    fun runOnMainThread(runnable: Runnable, delayMs: Long = 0L) {
        if (delayMs <= 0L && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.postDelayed(runnable, delayMs)
        }
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context) {
        val activity = findActivity(context) ?: return
        val focused = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(focused)
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** A plain-colour background is judged by its luminance; any other background follows the day/night mode. */
    @JvmStatic
    fun isBackgroundLight(view: View?): Boolean {
        val color = (view?.background as? ColorDrawable)?.color
        if (color != null) return ColorUtils.calculateLuminance(color) > 0.5
        val uiMode = (view?.resources ?: Resources.getSystem()).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiMode != Configuration.UI_MODE_NIGHT_YES
    }

    /** Dark status-bar icons over a light screen, light icons otherwise. */
    @JvmStatic
    fun setStatusBarIsLight(view: View?, isLight: Boolean) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        view.systemUiVisibility = if (isLight) {
            view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Dark navigation-bar buttons over a light screen, light buttons otherwise (API 26 and up). */
    @JvmStatic
    fun setNavigationBarIsLight(view: View?, isLight: Boolean) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        view.systemUiVisibility = if (isLight) {
            view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}
