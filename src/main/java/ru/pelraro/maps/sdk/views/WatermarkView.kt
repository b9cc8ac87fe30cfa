/*
 * Displays a fixed watermark drawable at its natural wrap-content size. It is raised with the same
 * elevation dimension that the other map overlay views use, so it sits above the map surface like
 * them.
 */
package ru.pelraro.maps.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import ru.pelraro.maps.sdk.R

class WatermarkView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MapView, 0, 0)
        typedArray.recycle()

        setImageResource(R.drawable.ic_watermark)

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        elevation = resources.getDimension(R.dimen.view_elevation)

        setLayoutParams(layoutParams)

    }

}
