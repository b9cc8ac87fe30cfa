/*
 * Draws a horizontal line of adjustable thickness, centered vertically in the view and colored
 * from a theme attribute. The color lives in one Paint: the constructor reads it from the theme,
 * changeTheme reads it again, and setBackground or setBackgroundColor overwrite it instead of
 * setting a View background. Thickness comes from the dividerHeight XML attribute.
 */
package com.vk.core.view.components.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.core.util.getDp
import com.vk.core.view.model.ViewColorSource

@DesignUiComponent(
    figmaUrl = "https://design.example/separator",
    componentName = "Separator",
    comment = "",
    exampleFile = ""
)
@StabilityInferred(parameters = 0)
public open class VkDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Themable {

    /**
     * Thickness of the drawn line in pixels. The setter redraws the view so that a new value shows
     * at once.
     */
    public var dividerHeight: Float = getDp(0.5F)
        set(value) {
            field = value
            invalidate()
        }

    private val colorSource = ViewColorSource.fromAttr(R.attr.vk_ui_separator_primary2x)
    /**
     * Assigned in init before any other member reads it.
     */
    private lateinit var paint: Paint

    init {
        paint = Paint().apply {
            isAntiAlias = true
            color = colorSource.asColorInt(context)
        }

        // Screen readers skip this view.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        context.obtainStyledAttributes(attrs, com.vk.core.view.components.R.styleable.VkDivider, 0, 0).apply {
            // Uses getDp(0.5F) when attrs has no dividerHeight. Assigning through the setter also
            // calls invalidate.
            dividerHeight = getDimension(com.vk.core.view.components.R.styleable.VkDivider_dividerHeight, getDp(0.5F))
        }
    }

    private fun updatePaintColor() {
        paint.color = colorSource.asColorInt(context)
    }

    /**
     * Goes back to the theme color and drops any color set through setBackground or
     * setBackgroundColor.
     */
    override fun changeTheme() {
        updatePaintColor()
    }

    /**
     * The line is centered on the view's middle. For example, with height 10 and dividerHeight 2,
     * top = 5 - 1 = 4 and bottom = 5 + 1 = 6.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            /* left = */ 0f,
            /* top = */ height / 2f - dividerHeight / 2,
            /* right = */ width.toFloat(),
            /* bottom = */ height / 2f + dividerHeight / 2,
            /* paint = */ paint
        )
    }

    /**
     * Only a ColorDrawable is used: its color goes to the line's paint. Null and every other
     * drawable are ignored, and super is never called.
     */
    override fun setBackground(background: Drawable?) {
        if (background is ColorDrawable) {
            paint.color = background.color
            invalidate()
        }
    }

    /**
     * Recolors the line instead of the background, and the next changeTheme undoes it.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
