/*
 * ImageView that measures itself as a rectangle whose height is its width times factor. factor is
 * 0.6 unless the factor XML attribute sets it, and changing it triggers a new layout.
 */
package ru.am.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView used to create rectangle
 * [factor] - rectangle height / width
 */
class RectangleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var factor = 0.6f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    init {
        // Attributes are read only when an AttributeSet is given, so a view built in code keeps
        // 0.6.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RectangleImageView, 0, 0)

            try {
                factor = typedArray.getFloat(R.styleable.RectangleImageView_factor, 0.6f)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // getDefaultSize takes the spec size for both AT_MOST and EXACTLY, so even a wrap_content
        // width fills the available space. For example, 320 px gives (320 * 0.6).toInt() = 192,
        // whatever the image's own aspect ratio.
        setMeasuredDimension(width, (width * factor).toInt())
    }
}
