/*
 * Runs for each holder the adapter creates. It registers the holder in the fragment's weak holder
 * list and attaches a swipe-state listener that shares that list. Every holder adds its own
 * ButtonsSwipeStateListener to the recycler. Holders implementing Scrollable also get that
 * listener directly.
 */
package com.vk.superapp.vkpay.checkout.feature.methods

import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.vkpay.checkout.core.ui.swipes.ButtonsSwipeStateListener
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.CheckoutMethodsAdapter
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.holders.Scrollable
import java.lang.ref.WeakReference

class InitRecyclerHolderCallback internal constructor(private val fragment: CheckoutMethodsFragment, private val recyclerView: RecyclerView) : CheckoutMethodsAdapter.HolderCallback {

    override fun onHolderCreated(holder: RecyclerView.ViewHolder) {
        // A weak reference lets a holder be collected even though the list lives on the fragment.
        fragment.viewHolders.add(WeakReference(holder))
        // The listener shares the fragment's list, so it also sees holders registered later.
        val swipeListener = ButtonsSwipeStateListener(fragment.viewHolders)
        recyclerView.addOnScrollListener(swipeListener)
        if (holder is Scrollable) {
            holder.setSwipeScrollListener(swipeListener)
        }
    }

}
