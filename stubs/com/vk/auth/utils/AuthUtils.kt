// Stand-in for the VK Connect SDK's com.vk.auth.utils.AuthUtils (the maker's own SDK): small UI helpers of the sign-in screens.
package com.vk.auth.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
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
}
