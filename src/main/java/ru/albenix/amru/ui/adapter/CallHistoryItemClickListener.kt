/*
 * Forwards a click on a call history row to the adapter's item click action, passing the holder's
 * current item.
 */
package ru.albenix.amru.ui.adapter

import android.view.View

internal class CallHistoryItemClickListener(private val holder: CallHistoryAdapter.ItemHolder,
                                            private val adapter: CallHistoryAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.itemClickAction.apply(holder.holdingItem)
    }
}
