/*
 * A GridLayoutManager with predictive item animations turned off, so RecyclerView animates item
 * changes without a predictive pre-layout pass; everything else is plain GridLayoutManager.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager : GridLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
