/*
 * A LinearLayoutManager that reports no support for predictive item animations. Its three
 * constructors forward their arguments unchanged to the superclass.
 */
package com.selmetec.youla.design.view.recycler.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class NpaLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, orientation: Int, reverseLayout: Boolean)
        : super(context, orientation, reverseLayout)

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass when it animates
     * adapter changes.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
