/*
 * Wraps a Context so callers can read strings, plurals, drawables, dimensions, colors and raw
 * files without holding the Context themselves. Each call reads from the Context's resources at
 * the moment it is made, and nothing is cached.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.core.R

import kotlin.text.Regex

open class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    /**
     * zeroResId defaults to -1, meaning none. When it is given and quantity is 0, that plain
     * string replaces the plural; otherwise the plural form for quantity is used.
     */
    fun getQuantityString(
        @PluralsRes id: Int, @StringRes zeroResId: Int = -1, quantity: Int
    ): String {
        return if (quantity == 0 && zeroResId != -1) {
            context.resources.getString(zeroResId)
        } else {
            context.resources.getQuantityString(id, quantity)
        }
    }

    /**
     * Same zero rule, but the zero string is read without args, so it gets no format arguments.
     */
    fun getQuantityString(
        @PluralsRes id: Int, @StringRes zeroResId: Int = -1, quantity: Int, vararg args: Any
    ): String {
        return if (quantity == 0 && zeroResId != -1) {
            context.resources.getString(zeroResId)
        } else {
            context.resources.getQuantityString(id, quantity, *args)
        }
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getTintDrawable(@DrawableRes id: Int, @ColorRes color: Int): Drawable? =
        context.getTintDrawableCompat(id, color)

    fun getDimensionPixelSize(@DimenRes id: Int) = context.resources.getDimensionPixelSize(id)

    fun getDimension(@DimenRes id: Int): Float = context.resources.getDimension(id)

    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    /**
     * Formats the resolved ARGB int as hex, so opaque 0xFF112233 gives "#ff112233".
     */
    fun getColorStr(@ColorRes id: Int) = "#${Integer.toHexString(getColor(id))}"

    fun openRawResourceFd(@RawRes rawId: Int): AssetFileDescriptor = context.resources.openRawResourceFd(rawId)

    /**
     * This property's JVM getter is named getResources, which is why the function form below needs
     * a different JVM name to avoid a clash.
     */
    val resources: Resources
        get() = context.resources

    /** Call form of resources for callers written against the getter. */
    @JvmName("resourcesCall")
    fun getResources(): Resources = resources

    /**
     * Null or empty input is returned as is. Otherwise every ₽ is replaced, so "100 ₽" becomes
     * "100 " followed by rubSymbol, which defaults to the roubles_short string read at call time.
     */
    fun replaceCompatRubleSymbol(rubleStr: String?, rubSymbol: String = getString(R.string.roubles_short)): String? {
        return if (rubleStr.isNullOrEmpty()) {
            return rubleStr
        } else {
            var response = rubleStr
            response = response.replace(Regex("₽"), rubSymbol)
            response
        }

    }
}
