// Stand-in for the maker's PIN views library dot (com.vk.pin.views.dots.base.Dot), from its subclass CheckoutDot: one dot of a PIN
// row, whose look follows the dot's state.
package com.vk.pin.views.dots.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.vk.pin.views.dots.PinDotsView

abstract class Dot(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    abstract fun getBackground(state: PinDotsView.DotState): Drawable?

    abstract fun getColor(state: PinDotsView.DotState): Int

    abstract fun recolorDot(state: PinDotsView.DotState)
}
