// Stand-in for the maker's UI kit view com.vk.core.tips.TipAnchorView: the layer that marks where a tip points; it follows its rect when asked.
package com.vk.core.tips

import android.content.Context
import android.graphics.RectF
import android.view.View

class TipAnchorView(
    context: Context,
    private val rectProvider: () -> RectF,
) : View(context) {

    /** The anchor's current place, as last read from the rect provider. */
    val anchorRect: RectF = RectF()

    fun updatePosition() {
        anchorRect.set(rectProvider())
        invalidate()
    }
}
