/*
 * Offsets the sheet by the view's own height, measuring it unconstrained if not yet measured:
 * content height is availableHeight minus that height, and snap height is always zero.
 */
package com.vk.core.ui.bottomsheet.internal

import android.view.View

internal class ConsentSnapStrategy(
    private val view: View
) : ContentSnapStrategy() {

    override fun measureContentHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int): Int {
        var snapHeight = view.measuredHeight
        if (snapHeight == 0) {
            view.measure(0, 0)
            snapHeight = view.measuredHeight
        }

        return availableHeight - snapHeight
    }

    override fun measureSnapHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int): Int {
        return 0
    }
}
