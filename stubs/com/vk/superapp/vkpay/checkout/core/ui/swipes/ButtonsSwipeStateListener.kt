// Stand-in for the maker's SuperApp SDK VK Pay swipe-buttons scroll listener (com.vk.superapp.vkpay.checkout.core.ui.swipes.ButtonsSwipeStateListener):
// when the list starts to scroll, the rows that can hide swiped-out buttons are told to hide them.
package com.vk.superapp.vkpay.checkout.core.ui.swipes

import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.holders.Scrollable
import java.lang.ref.WeakReference

class ButtonsSwipeStateListener(
    private val viewHolders: List<WeakReference<RecyclerView.ViewHolder>>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            viewHolders.forEach { (it.get() as? Scrollable)?.onListScrolled() }
        }
    }
}
