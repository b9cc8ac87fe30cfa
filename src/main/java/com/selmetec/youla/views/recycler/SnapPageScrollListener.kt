/*
 * Reports which page a snapping RecyclerView settled on. When scrolling stops, the SnapHelper's
 * snapped view is located, and its layout-manager position is passed to the callback set through
 * setOnPageSelectCallback. No page is reported until that callback is set.
 */
package com.selmetec.youla.views.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * [RecyclerView.OnScrollListener], который отслеживает момент завершения скролла и отдает
 * callback с номером выбранной страницы.
 *
 */
class SnapPageScrollListener constructor(
    private val snapHelper: SnapHelper
) : RecyclerView.OnScrollListener() {
    private var pageSelectCallback: ((page: Int) -> Unit)? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so dragging and settling produce no callbacks. A missing
        // layout manager or snap view also means nothing is reported.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.layoutManager?.let { layoutManager ->
                snapHelper.findSnapView(layoutManager)?.let {
                    pageSelectCallback?.invoke(layoutManager.getPosition(it))
                }
            }
        }
    }

    fun setOnPageSelectCallback(callback: (page: Int) -> Unit) {
        this.pageSelectCallback = callback
    }
}
