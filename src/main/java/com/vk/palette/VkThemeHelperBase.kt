/*
 * Routes theme-related UI work through an optional VkThemeHelperBridge held in delegate. Most
 * calls try the delegate first and fall back to resolving theme attributes straight from a Context
 * when the delegate is null or returns null. resolveColor is the base for the drawable, span,
 * background, text and color filter helpers. Navigation-bar styling picks a themed context, reads
 * its vk_ui_background and sets the light or dark icon flag from that color. With no delegate set,
 * color lookups fall back to the theme or to black, and the query methods return null.
 */
package com.vk.palette

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.NavigationBarStyle
import com.vk.core.ui.view.RecoloredDrawable
import com.vk.core.util.ColorUtils
import com.vk.core.util.OsUtil
import kotlin.jvm.JvmStatic

@MainThread
object VkThemeHelperBase {

    /**
     * Null until assigned. When a delegate call returns Unit, that non-null result stops the Elvis
     * chain, so those fallbacks run only while this is null.
     */
    var delegate: VkThemeHelperBridge? = null
    private val typedValue = TypedValue()

    private fun isAtLeastOreo(): Boolean = OsUtil.isAtLeastOreo()

    @JvmStatic
    fun resolveColor(@AttrRes resId: Int): Int {
        // Without a delegate there is no context to resolve against, so the result is always
        // Color.BLACK.
        return delegate?.resolveColorByTheme(resId) ?: Color.BLACK
    }

    @JvmStatic
    fun resolveColor(context: Context, @AttrRes resId: Int): Int {
        // resolveAttribute with resolveRefs true follows attribute references down to the final
        // value. An attribute the theme does not define yields 0, which is a transparent color.
        return delegate?.resolveColorByTheme(resId, context)
            ?: (context.theme.resolveAttribute(resId, typedValue, true)).let {
            if (it) typedValue.data else 0
        }
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int, @AttrRes attrId: Int): Drawable {
        // Ignores the delegate entirely: it always wraps the AppCompat drawable, which may be
        // null, together with the theme-resolved color.
        return RecoloredDrawable(
            AppCompatResources.getDrawable(context, resId),
            resolveColor(context, attrId)
        )
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        // getThemedDrawable may return null even when a delegate is set, so the plain AppCompat
        // drawable is the fallback, and that can also be null.
        return delegate?.getThemedDrawable(resId)
            ?: AppCompatResources.getDrawable(context, resId)
    }

    @JvmStatic
    fun setDynamicBackgroundColor(view: View, @AttrRes resId: Int) {
        delegate?.setDynamicBackgroundColor(view, resId)
            ?: view.setBackgroundColor(resolveColor(view.context, resId))
    }

    @JvmStatic
    fun getColorStateListFromAttr(context: Context, @AttrRes res: Int) =
        ColorStateList.valueOf(resolveColor(context, res))

    @JvmStatic
    fun updateNavigationBar(window: Window) =
        updateNavigationBarByStyle(window, NavigationBarStyle.DYNAMIC)

    @JvmStatic
    fun updateNavigationBarByStyle(window: Window?, style: NavigationBarStyle) {
        // Returns without touching the bar when the window is null. It also returns for DARK or
        // LIGHT when no delegate supplies the themed context.
        val context = window?.context ?: return
        val themedContext = when (style) {
            NavigationBarStyle.DYNAMIC -> context
            NavigationBarStyle.DARK -> getDarkThemedContext()
            NavigationBarStyle.LIGHT -> getLightThemedContext()
        } ?: return
        // May be 0 if the attribute is missing; updateNavigationBarByColor then falls back to the
        // window's own theme background.
        val backgroundColor = resolveColor(themedContext, R.attr.vk_ui_background)
        updateNavigationBarByColor(window, backgroundColor)
    }

    /**
     * Updates navigation bar color. The color depends on [backgroundColor] lighted or not
     *
     * @param window current window instance
     * @param backgroundColor background color
     */
    fun updateNavigationBarByColor(window: Window?, @ColorInt backgroundColor: Int) {
        if (window == null) return
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older versions get a
        // fixed black bar and backgroundColor is ignored.
        if (!isAtLeastOreo()) {
            window.navigationBarColor = ContextCompat.getColor(
                window.context, R.color.vk_black
            )
            return
        }
        val decor = window.decorView
        // Flags are read before any change so that other visibility bits survive both branches
        // below.
        val systemVisibility = decor.systemUiVisibility
        window.navigationBarColor = backgroundColor
        // A zero color falls back to the theme background to pick the icon style
        val lightStatusBar = when (backgroundColor == 0) {
            true -> ColorUtils.isLight(resolveColor(window.context, R.attr.vk_ui_background))
            false -> ColorUtils.isLight(backgroundColor)
        }
        // A light color ORs the flag in, which asks for dark navigation icons. Otherwise the
        // and-inv clears only that bit.
        if (lightStatusBar) {
            decor.systemUiVisibility =
                systemVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            val newDecorFlags = systemVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            decor.systemUiVisibility = newDecorFlags
        }
    }

    @JvmStatic
    @AttrRes
    fun getResAutoAttrId(attrs: AttributeSet, propertyName: String): Int {
        // The res-auto namespace matches app: attributes written in layout XML.
        return parseAttrReference(
            attrs,
            "http://schemas.android.com/apk/res-auto",
            propertyName
        )
    }

    /**
     * Parses an attribute reference of the form "?<id>", returns 0 otherwise.
     */
    @AttrRes
    private fun parseAttrReference(attrs: AttributeSet, namespace: String, propertyName: String) =
        attrs.getAttributeValue(namespace, propertyName)?.let {
            // An absent attribute gives 0, and so does a literal such as "#fff". For "?123", every
            // "?" is removed and 123 comes back. Any non-digit text left after that makes toInt
            // throw NumberFormatException.
            if (it.startsWith("?"))
                it.replace("?", "").toInt()
            else 0
        } ?: 0

    /**
     * Observe for theme change. Observer in based on weak reference so recommended to remove it
     * manually using [removeOnThemeChangedWeakObserver] or could be automatically removed.
     *
     * @param observer the observer
     */
    fun addOnThemeChangedWeakObserver(observer: VkThemeHelperBridge.OnThemeChangedObserver): Unit? =
        delegate?.addOnThemeChangedWeakObserver(observer)

    /**
     * Remove observer for theme change.
     *
     * @param observer the observer
     */
    fun removeOnThemeChangedWeakObserver(observer: VkThemeHelperBridge.OnThemeChangedObserver): Unit? =
        delegate?.removeOnThemeChangedObserver(observer)

    fun getColorSpan(context: Context, @AttrRes resId: Int): CharacterStyle {
        // The color is resolved once, when the span is created.
        return ForegroundColorSpan(resolveColor(context, resId))
    }

    /**
     * This is a member extension, so callers need VkThemeHelperBase as a receiver in scope, for
     * example through with(VkThemeHelperBase).
     */
    fun TextView.setDynamicTextColor(@AttrRes resId: Int) {
        delegate?.setDynamicTextColor(this, resId)
            ?: setTextColor(resolveColor(context, resId))
    }

    fun Toolbar.setDynamicTitleColor(@AttrRes resId: Int) {
        delegate?.setDynamicTitleColor(this, resId)
            ?: setTitleTextColor(resolveColor(context, resId))
    }

    fun Toolbar.setNavigationIconWithThemeColor(origin: Drawable?) {
        val typedArray =
            context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
        val colorSecondary = try {
            typedArray.getColorStateList(0)
        } finally {
            typedArray.recycle()
        }
        // When either the tint or origin is missing, origin is set unchanged, and a null origin
        // clears the icon.
        navigationIcon = if (colorSecondary != null && origin != null) {
            RecoloredDrawable(origin, colorSecondary)
        } else {
            origin
        }
        // The delegate gets a chance to recolor the toolbar after the icon is set; its result is
        // ignored here.
        delegate?.recolorToolbar(this)
    }

    fun Toolbar.setNavigationIconWithThemeColor(@DrawableRes resId: Int) {
        // The raw icon is set first. If the delegate reports that it recolored the toolbar, this
        // stays; otherwise the icon is re-tinted with textColorSecondary.
        setNavigationIcon(resId)
        if (!recolorToolbar(this)) {
            setNavigationIconWithThemeColor(getDrawable(context, resId))
        }
    }

    fun recolorToolbar(toolbar: Toolbar): Boolean {
        return delegate?.recolorToolbar(toolbar) ?: false
    }

    fun setDynamicImageDrawable(
        imageView: ImageView,
        @DrawableRes drawableRes: Int,
        @AttrRes tintResId: Int
    ) {
        // Inside run the delegate is the closer receiver, so this calls the bridge's method, not
        // this one. Its Unit result means the fallback runs only with no delegate.
        delegate?.run {
            setDynamicImageDrawable(imageView, drawableRes, tintResId)
        } ?: run {
            // The !! turns a null drawable into a NullPointerException. mutate() keeps the tint
            // from reaching other drawables that share the same loaded state.
            val mutableDrawable = AppCompatResources.getDrawable(
                imageView.context, drawableRes
            )!!.mutate()

            DrawableCompat.setTint(mutableDrawable, resolveColor(imageView.context, tintResId))

            imageView.setImageDrawable(mutableDrawable)
        }
    }

    fun setDynamicColorFilter(
        view: ImageView,
        @AttrRes resId: Int,
        mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
    ) {
        // SRC_ATOP is the default mode, so the color replaces the image's colors while keeping its
        // alpha.
        delegate?.setDynamicColorFilter(view, resId, mode)
            ?: view.setColorFilter(resolveColor(view.context, resId), mode)
    }

    /**
     * Does nothing when no delegate is set.
     */
    fun checkTheme(activity: Activity) {
        delegate?.checkTheme(activity)
    }

    @JvmStatic
    fun clearDynamicProperties(view: View, includeChildren: Boolean = false) {
        delegate?.clearDynamicProperties(view, includeChildren)
    }

    /**
     * This and the following queries return null when no delegate is set, except
     * isDefaultAppThemeActive.
     */
    fun getAppThemeResId() = delegate?.appThemeResId

    fun getDarkThemeForceResId() = delegate?.darkThemeForceResId

    fun getDarkThemeResId() = delegate?.darkThemeResId

    fun isDarkThemeResId(resId: Int) = delegate?.isDarkThemeResId(resId)

    fun isDarkThemeActive(context: Context?) = delegate?.isDarkThemeActive(context)

    /**
     * With no delegate, the default app theme counts as active.
     */
    fun isDefaultAppThemeActive(): Boolean = delegate?.isDefaultAppThemeActive() ?: true

    private fun getDarkThemedContext() = delegate?.darkThemedContext

    private fun getLightThemedContext() = delegate?.lightThemedContext
}
