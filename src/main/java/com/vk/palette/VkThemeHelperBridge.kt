/*
 * Declares the operations VkThemeHelperBase forwards to when a delegate is set: themed contexts
 * and theme ids, color and drawable lookups, theme-change observer registration, and setters that
 * style views from theme attributes.
 */
package com.vk.palette

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

/**
 * Public access to some internal app methods for UI-utilities
 */
interface VkThemeHelperBridge {

    /**
     * These are non-null, so updateNavigationBarByStyle stops early for DARK or LIGHT only when no
     * bridge is set at all.
     */
    val darkThemedContext: Context
    val lightThemedContext: Context

    val appThemeResId: Int
    val darkThemeForceResId: Int
    val darkThemeResId: Int
    fun isDarkThemeResId(resId: Int): Boolean
    fun isDarkThemeActive(context: Context?): Boolean
    fun isDefaultAppThemeActive(): Boolean

    /**
     * The returned Int is used as is, so while a bridge is set, VkThemeHelperBase never runs its
     * own theme lookup or the Color.BLACK fallback.
     */
    fun resolveColorByTheme(@AttrRes resId: Int, context: Context? = null): Int
    fun getRecoloredDrawable(@DrawableRes resId: Int, @AttrRes attrId: Int): Drawable
    fun getThemedDrawable(@DrawableRes resId: Int): Drawable?
    fun addOnThemeChangedWeakObserver(observer: OnThemeChangedObserver)
    fun removeOnThemeChangedObserver(observer: OnThemeChangedObserver)
    /**
     * True tells VkThemeHelperBase the toolbar is handled, so it skips its own textColorSecondary
     * tinting.
     */
    fun recolorToolbar(toolbar: Toolbar): Boolean

    fun setDynamicImageDrawable(view: ImageView, @DrawableRes drawableId: Int, @AttrRes resId: Int)
    fun setDynamicImageDrawable(view: ImageView, drawable: Drawable, @AttrRes resId: Int)
    fun setDynamicTextColor(view: TextView, @AttrRes color: Int)
    fun setDynamicTitleColor(view: Toolbar, @AttrRes color: Int)
    fun setDynamicBackgroundColor(view: View, @AttrRes resId: Int)
    fun setDynamicBackgroundTint(view: View, @AttrRes resId: Int)
    fun setDynamicHintTextColor(view: TextView, @AttrRes color: Int)
    fun setDynamicColorFilter(
        view: ImageView,
        @AttrRes resId: Int,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
    )

    fun themedContext(): Context
    fun checkTheme(activity: Activity)

    fun clearDynamicProperties(view: View, includeChildren: Boolean = false)

    /**
     * A fun interface, so an observer can be passed as a lambda; VkThemeHelperBase forwards add
     * and remove calls without keeping its own list.
     */
    fun interface OnThemeChangedObserver {
        fun onThemeChanged()
    }
}
