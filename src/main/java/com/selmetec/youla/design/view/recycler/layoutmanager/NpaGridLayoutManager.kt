/*
 * A GridLayoutManager that behaves like the stock one except that it reports no support for
 * predictive item animations. Each constructor passes its arguments straight to the matching
 * superclass constructor.
 */
package com.selmetec.youla.design.view.recycler.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

open class NpaGridLayoutManager : GridLayoutManager {

    /**
     * With false, RecyclerView animates adapter changes without the extra pre-layout pass that
     * would lay out items before and after the change.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        super(context, spanCount, orientation, reverseLayout)
}
