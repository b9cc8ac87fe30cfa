// Stand-in for the maker's PIN views library dot row (com.vk.pin.views.dots.PinDotsView), from the checkout dots: the states a dot
// can be in.
package com.vk.pin.views.dots

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PinDotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class DotState { Idle, Filled, Error }
}
