package com.selmetec.youla.design.view.recycler.layoutmanager

import android.content.Context

/**
 * A grid that does not scroll by itself (it sits inside a scrolling list) and, like
 * NpaGridLayoutManager, has predictive item animations off.
 */
class NpaNoScrollGridLayoutManager(context: Context, spanCount: Int) : NpaGridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
