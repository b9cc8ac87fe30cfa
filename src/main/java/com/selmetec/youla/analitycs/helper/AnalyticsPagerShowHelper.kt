/*
 * Sends a show event for a pager item once it has stayed current for a second. Each page change
 * maps the item's meta to an event, stores it as the current item and reschedules one shared
 * runnable on the main thread, so quick swipes cancel the earlier pending check.
 */
package com.selmetec.youla.analitycs.helper

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.analitycs.event.ShowEvent
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.views.pagerrecyclerview.PagerRecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AnalyticsPagerShowHelper<T: ShowEvent>(private val adapter: ListDelegationAdapter<List<AdapterItem>>,
                                             val handler: ShowEventHandler<T>) : PagerRecyclerView.OnItemChangedListener {

    private var currentItem: T? = null
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    private val handleShowEventRunnable: Runnable = Runnable {
        currentItem?.let {
            // The checked flag makes each event object reach the handler at most once, even if it
            // becomes current again later.
            if (it.isBeenWatched && !it.isChecked) {
                it.isChecked = true
                handler.handle(it)
            }
        }
    }

    override fun onCurrentItemChanged(holder: RecyclerView.ViewHolder, adapterPosition: Int) {
        adapter.items?.getOrNull(adapterPosition)?.let {
            val meta = it.meta
            if (handler.canHandle(meta)) {
                currentItem = handler.map(meta)
                mainThreadHandler.removeCallbacks(handleShowEventRunnable)
                mainThreadHandler.postDelayed(handleShowEventRunnable, 1000)
            }
        }
    }
}
