/*
 * Reports which page a paging RecyclerView settles on. When scrolling goes idle, it asks the
 * PagerSnapHelper for the snapped view, converts that view to an adapter position and posts a
 * ScrollToPosition event to the fragment.
 */
package com.selmetec.youla.auth.login.old

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.events.BaseUiEvent

class SnapToPositionScrollListener(
    private val helper: PagerSnapHelper,
    private val fragment: OldAuthFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the idle state counts, so one event is posted per settled scroll and none while
        // dragging or settling; with no layout manager or no snap view, nothing is posted.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.layoutManager?.let { linearLayoutManager ->

                helper.findSnapView(linearLayoutManager)?.let { view ->

                    val position =
                        linearLayoutManager.getPosition(view)
                    fragment.postEvent(BaseUiEvent.ScrollToPosition(position))
                }
            }
        }
    }
}
