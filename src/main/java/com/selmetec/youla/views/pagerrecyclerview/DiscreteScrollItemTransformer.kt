/*
 * Contract for changing an item view according to its scroll position offset.
 */
package com.selmetec.youla.views.pagerrecyclerview

import android.view.View

interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, positionOffset: Float)
}
