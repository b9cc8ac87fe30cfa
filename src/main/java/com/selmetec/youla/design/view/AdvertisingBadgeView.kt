package com.selmetec.youla.design.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "advertising" mark of an ad card; a click on it shows who placed the ad (the caller's
 * listener). It is hidden while it has no text.
 */
class AdvertisingBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setBadgeText(text: String?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Rounds all four corners of the badge by the given radius in pixels. */
    fun updateAllCorners(radius: Float) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
