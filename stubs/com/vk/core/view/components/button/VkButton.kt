// Stand-in for the maker's UI kit button component (com.vk.core.view.components.button.VkButton): a text button with
// a size, mode and appearance (height and text style from Button's tables), a leading and a trailing icon and a count.
package com.vk.core.view.components.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size as IconSize
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

open class VkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Size { Small, Medium, Large }

    enum class Mode { Primary, Secondary, Tertiary, Outline, Link }

    enum class Appearance { Accent, Positive, Negative, Neutral, Overlay }

    enum class SizeClass { Regular }

    var size: Size = Size.Medium
        private set
    var mode: Mode = Mode.Primary
        private set
    var appearance: Appearance = Appearance.Accent
        private set
    var sizeClass: SizeClass = SizeClass.Regular
        private set

    private var icon: Drawable? = null
    private var trailingIcon: Drawable? = null
    private var iconSize: IconSize? = null
    private var trailingIconSize: IconSize? = null
    private var count: Int? = null

    var iconTint: ColorStateList? = null
        set(value) {
            field = value
            updateIcons()
        }

    var trailingIconTint: ColorStateList? = null
        set(value) {
            field = value
            updateIcons()
        }

    init {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        applySize()
    }

    fun setSize(size: Size) {
        this.size = size
        applySize()
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun setAppearance(appearance: Appearance) {
        this.appearance = appearance
    }

    fun setIcon(drawable: Drawable?, keepOwnColors: Boolean = false) {
        icon = drawable?.mutate()
        if (keepOwnColors) iconTint = null else updateIcons()
    }

    fun setIconTint(@AttrRes attr: Int) {
        iconTint = resolveAttrColor(attr)
    }

    fun setTrailingIcon(@DrawableRes resId: Int) {
        trailingIcon = ContextCompat.getDrawable(context, resId)?.mutate()
        updateIcons()
    }

    fun setTrailingIcon(drawable: Drawable?, keepOwnColors: Boolean = false) {
        trailingIcon = drawable?.mutate()
        if (keepOwnColors) trailingIconTint = null else updateIcons()
    }

    fun setTrailingIconTint(@AttrRes attr: Int) {
        trailingIconTint = resolveAttrColor(attr)
    }

    fun setIconSize(size: IconSize?) {
        iconSize = size
        updateIcons()
    }

    /** A square icon of [size] pixels; null keeps the drawable's own size. */
    fun setIconSize(size: Int?) = setIconSize(size?.let { IconSize(it, it) })

    /** A square trailing icon of [size] pixels; null keeps the drawable's own size. */
    fun setTrailingIconSize(size: Int?) {
        trailingIconSize = size?.let { IconSize(it, it) }
        updateIcons()
    }

    /** Shows [count] after the text; null hides it. */
    fun setCount(count: Int?) {
        this.count = count
        contentDescription = count?.let { "$text $it" }
    }

    private fun applySize() {
        minHeight = Button.minHeight(sizeClass, size)
        TextViewCompat.setTextAppearance(this, Button.textStyle(size))
        updateIcons()
    }

    private fun resolveAttrColor(@AttrRes attr: Int): ColorStateList? {
        val value = android.util.TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColorStateList(context, value.resourceId) else ColorStateList.valueOf(value.data)
    }

    private fun prepared(drawable: Drawable?, tint: ColorStateList?, s: IconSize?): Drawable? = drawable?.apply {
        setBounds(0, 0, s?.width ?: intrinsicWidth, s?.height ?: intrinsicHeight)
        if (tint != null) setTintList(tint)
    }

    private fun updateIcons() {
        setCompoundDrawables(prepared(icon, iconTint, iconSize), null, prepared(trailingIcon, trailingIconTint, trailingIconSize), null)
    }
}
