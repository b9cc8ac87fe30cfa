/*
 * Forwards a click on a call history row's phone view to the adapter's phone click action, passing
 * the holder's current item.
 */
package ru.albenix.amru.ui.adapter

import android.view.View

internal class CallHistoryPhoneClickListener(private val holder: CallHistoryAdapter.ItemHolder,
                                             private val adapter: CallHistoryAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.phoneClickAction.apply(holder.holdingItem)
    }
}
