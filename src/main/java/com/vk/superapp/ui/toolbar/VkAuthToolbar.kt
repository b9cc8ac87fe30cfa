/*
 * A toolbar with a picture centred over it and a navigation icon that can be hidden and shown
 * again. The picture is shown only while one is set. The icon last passed to setNavigationIcon is
 * remembered, so setNavigationIconVisible(false) removes it from the bar but keeps it for the next
 * show. If no icon was ever set, showing falls back to the AppCompat back arrow.
 */
package com.vk.superapp.ui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar

/**
 * The sign-in screens' toolbar: a navigation icon that can be hidden and a picture (the logo) in the middle.
 */
open class VkAuthToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    private val pictureView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        visibility = GONE
    }

    /** The navigation icon set last; kept so hiding and showing it again does not lose it. */
    private var shownNavigationIcon: Drawable? = null

    init {
        addView(pictureView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Toolbar's constructor runs before this class's fields are initialised, so an icon it
        // applied from the style or attrs is read back here.
        shownNavigationIcon = super.getNavigationIcon()
    }

    var picture: Drawable?
        get() = pictureView.drawable
        set(value) = setPicture(value)

    /**
     * The JVM name differs from the picture property's setter, whose JVM signature would otherwise
     * clash with this function.
     */
    @JvmName("setPictureCall")
    fun setPicture(drawable: Drawable?) {
        pictureView.setImageDrawable(drawable)
        // GONE rather than INVISIBLE, so an empty picture takes no space in the bar.
        pictureView.visibility = if (drawable == null) GONE else VISIBLE
    }

    override fun setNavigationIcon(icon: Drawable?) {
        shownNavigationIcon = icon
        super.setNavigationIcon(icon)
    }

    fun setNavigationIconVisible(visible: Boolean) {
        val icon = shownNavigationIcon
            ?: if (visible) androidx.appcompat.content.res.AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material) else null
        super.setNavigationIcon(if (visible) icon else null)
        // Hiding leaves the remembered icon alone, so hide then show restores it; a fallback back
        // arrow is remembered once shown.
        if (visible) shownNavigationIcon = icon
    }

    fun setTitleTextAppearance(@StyleRes resId: Int) {
        setTitleTextAppearance(context, resId)
    }
}
