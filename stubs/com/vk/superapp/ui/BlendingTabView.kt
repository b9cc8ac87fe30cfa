// Stand-in for the VK SuperApp SDK's com.vk.superapp.ui.BlendingTabView (the maker's own SDK): a tab label whose text colour moves
// from the inactive to the active colour as textBlendRatio goes from 0 to 1 (set by the pager change listeners while swiping).
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

open class BlendingTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var inactiveTextColor: Int = Color.GRAY
    var activeTextColor: Int = Color.BLACK

    var textBlendRatio: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            setTextColor(ColorUtils.blendARGB(inactiveTextColor, activeTextColor, field))
        }
}
