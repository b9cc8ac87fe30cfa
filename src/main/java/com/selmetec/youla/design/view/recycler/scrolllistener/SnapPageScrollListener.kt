/*
 * Reports the adapter position of the view the SnapHelper would snap to, each time scrolling
 * settles to idle, through the callback given to setOnPageSelectCallback.
 */
package com.selmetec.youla.design.view.recycler.scrolllistener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPageScrollListener(
    private val snapHelper: SnapHelper
) : RecyclerView.OnScrollListener() {

    private var onPageSelectCallback: ((Int) -> Unit)? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Nothing is reported without a layout manager or a snap view. A scroll that comes
            // back to the same page reports it again.
            recyclerView.layoutManager?.let { manager ->
                snapHelper.findSnapView(manager)?.let { snapView ->
                    val pos = manager.getPosition(snapView)
                    onPageSelectCallback?.invoke(pos)
                }
            }
        }
    }

    fun setOnPageSelectCallback(callback: (Int) -> Unit) {
        onPageSelectCallback = callback
    }

}
