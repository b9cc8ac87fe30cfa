/*
 * Progress bar that loads a layered drawable, unless the layout supplies its own progressDrawable,
 * and tints its indicator and track layers from theme attributes. Tint is applied at construction,
 * on each changeTheme call and whenever indicatorColorful is set. An explicit tint from XML or
 * from setProgressTintList turns indicatorColorful off, so only the track keeps following the
 * theme.
 */
package com.vk.core.view.components.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.core.view.ext.resolveThemedColor

/**
 * Представляет элемент, указывающий на текущий процесс состояния. Тон – адаптивный для прогрессбара.
 *
 * В коде и макете при написании нужно помнить атрибуты, которые есть у [android.widget.ProgressBar] вне зависимости от версии Android
 */
@DesignUiComponent(
    comment = "",
    componentName = "Progress",
    exampleFile = "",
    figmaUrl = "https://vk.cc/cKUpmS"
)
class VkProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = com.vk.core.view.components.R.style.VkProgressStyle,
) : ProgressBar(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
), Themable {

    /**
     * These are the layers found in the loaded drawable. Both stay null when a custom drawable is
     * supplied, and applyTint then tints nothing.
     */
    private var indicatorDrawable: Drawable? = null
    private var trackDrawable: Drawable? = null

    /**
     * По умолчанию индикатор имеет цвет stroke_accent.
     * При установке цвета через android:progressTint в XML либо через [setProgressTintList] флаг становится `false`.
     *
     * Пока этот флаг `false`, цвет индикатора автоматически не меняется.
     */
    var indicatorColorful: Boolean = true
        set(value) {
            field = value
            applyTint()
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.vk.core.view.components.R.styleable.VkProgress,
            defStyleAttr,
            defStyleRes
        )
        val hasCustomDrawable =
            typedArray.hasValue(com.vk.core.view.components.R.styleable.VkProgress_android_progressDrawable)
        val hasCustomTint = typedArray.hasValue(com.vk.core.view.components.R.styleable.VkProgress_android_progressTint)

        // The setter runs applyTint here, before the drawables are loaded; both layers are still
        // null at this point, so that call does nothing.
        this.indicatorColorful = !hasCustomTint

        if (!hasCustomDrawable) {
            loadDrawables()
        }
        // This call is the one that takes effect, since the layers now exist.
        applyTint()
        typedArray.recycle()
    }

    override fun changeTheme() {
        applyTint()
    }

    override fun setProgressTintList(tint: ColorStateList?) {
        super.setProgressTintList(tint)
        // Any call, including one with null, stops automatic indicator tinting. Because the setter
        // also runs applyTint, the track is retinted at the same time.
        this.indicatorColorful = false
    }

    private fun applyTint() {
        if (indicatorColorful) {
            indicatorDrawable?.setTint(resolveThemedColor(R.attr.vk_ui_stroke_accent))
        }
        trackDrawable?.setTint(resolveThemedColor(R.attr.vk_ui_track_background))
    }

    private fun loadDrawables() {
        progressDrawable = ContextCompat.getDrawable(
            context,
            com.vk.core.view.components.R.drawable.ds_internal_progress_drawable
        )
        progressDrawable.let {
            // The cast requires the resource to be a LayerDrawable. The layers are found by the
            // platform progress and background ids.
            it as LayerDrawable
            indicatorDrawable = it.findDrawableByLayerId(android.R.id.progress)
            trackDrawable = it.findDrawableByLayerId(android.R.id.background)
        }
    }
}
