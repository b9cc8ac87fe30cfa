// Stand-in for the maker's SuperApp SDK VK Pay swipeable row contract (com.vk.superapp.vkpay.checkout.feature.methods.adapter.holders.Scrollable).
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.holders

import com.vk.superapp.vkpay.checkout.core.ui.swipes.ButtonsSwipeStateListener

interface Scrollable {
    fun setSwipeScrollListener(listener: ButtonsSwipeStateListener)

    /** The list began to scroll: hide any swiped-out buttons. */
    fun onListScrolled() = Unit
}
