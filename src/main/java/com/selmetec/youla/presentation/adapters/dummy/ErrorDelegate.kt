/*
 * An adapter delegate that shows ErrorItem entries with a retry action. All holders it creates
 * share one click listener. Every tap on that listener pushes the same legacy RETRY event into the
 * clicks processor, no matter which view was tapped.
 */
package com.selmetec.youla.presentation.adapters.dummy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ErrorDelegate(private val inflater: LayoutInflater,
                    private val clicks: PublishProcessor<UIEvent>)
    : AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * A single listener instance is created here and reused by every holder this delegate builds.
     */
    private val retryClickListener: View.OnClickListener = View.OnClickListener { retry(it) }

    /**
     * The view argument is not used, so the event cannot tell which error row was tapped.
     */
    private fun retry(view: View) {
        clicks.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.RETRY))
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ErrorItem
    }

    /**
     * Payloads are ignored, so every bind is a full bind of the item.
     */
    override fun onBindViewHolder(item: ErrorItem, viewHolder: ListErrorVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListErrorVh {
        // The view is inflated with attachToRoot set to false, and the list adds it to the parent
        // later.
        return ListErrorVh(retryClickListener,
                inflater.inflate(R.layout.list_common_error_item, parent, false))
    }
}
