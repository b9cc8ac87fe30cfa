/*
 * Button that switches between a collapsed, icon-only look and an expanded look with text beside
 * the icon. The icon, icon padding and side paddings are held in properties whose setters reapply
 * them at once. Sizes are kept in dp and scaled to pixels by dpToPx each time they are applied.
 * Overriding setText re-evaluates both paddings on every text change, so whether the text is empty
 * picks the collapsed or expanded side padding and turns icon padding off or on.
 */
package com.selmetec.youla.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.pxToDpF
import com.selmetec.youla.design_resources.R
import kotlin.math.roundToInt

/**
 * A [Button] that has two different states - compact only with icon inside or extended with some text beside icon.
 */
class AdaptiveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : Button(context, attrs, defStyle, defStyleRes) {

    var icon: Drawable? = null
        set(value) {
            field = value
            updateIcon()
        }

    var iconPosition: IconPosition = IconPosition.START
        set(value) {
            field = value
            updateIcon()
        }

    var iconPadding: Int = 4
        set(value) {
            field = value
            updateIconPadding(!text.isNullOrEmpty(), value)
        }

    var sidePaddingCollapsed: Int = 8
        set(value) {
            field = value
            // Only the padding that matches the current text state is applied now; the other one
            // takes effect on the next setText.
            if (text.isNullOrEmpty()) {
                updateSidePadding(true)
            }
        }

    var sidePaddingExpanded: Int = 10
        set(value) {
            field = value
            if (!text.isNullOrEmpty()) {
                updateSidePadding(false)
            }
        }

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AdaptiveButton, 0, 0)

            icon = typedArray.getDrawable(R.styleable.AdaptiveButton_icon)
            // Attributes arrive in pixels; converting through pxToDpF and rounding stores a dp
            // count that dpToPx scales back when it is applied.
            iconPadding =
                typedArray.getDimensionPixelSize(R.styleable.AdaptiveButton_iconPadding, 4.dpToPx()).pxToDpF.roundToInt()
            val positionValue =
                typedArray.getInt(R.styleable.AdaptiveButton_iconPosition, iconPosition.value)
            // An attribute value that matches no IconPosition keeps the current position, which is
            // START by default.
            iconPosition =
                IconPosition.values().find { it.value == positionValue } ?: iconPosition

            sidePaddingCollapsed =
                typedArray.getDimensionPixelSize(R.styleable.AdaptiveButton_sidePaddingCollapsed, 8.dpToPx()).pxToDpF.roundToInt()
            sidePaddingExpanded =
                typedArray.getDimensionPixelSize(R.styleable.AdaptiveButton_sidePaddingExpanded, 10.dpToPx()).pxToDpF.roundToInt()

            typedArray.recycle()
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Runs before super.setText and uses the incoming text, so the paddings match the new
        // content rather than the old.
        updateIconPadding(!text.isNullOrEmpty(), iconPadding)
        updateSidePadding(text.isNullOrEmpty())
        super.setText(text, type)
    }

    private fun Int.dpToPx(): Int {
        // Truncates toward zero: 10 dp at density 1.75 gives 17.5, stored as 17 px.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun updateIconPadding(needsPadding: Boolean, size: Int) {
        compoundDrawablePadding = if (needsPadding) size.dpToPx() else 0
    }

    private fun updateSidePadding(collapsed: Boolean) {
        val padding =
            if (collapsed) sidePaddingCollapsed.dpToPx() else sidePaddingExpanded.dpToPx()
        // Top and bottom padding are kept; only left and right change.
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    private fun updateIcon() {
        if (iconPosition == IconPosition.START) {
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    enum class IconPosition(val value: Int) {
        START(0),
        END(1)
    }
}
