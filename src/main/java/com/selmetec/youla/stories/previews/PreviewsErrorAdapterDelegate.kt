/*
 * Delegate that renders ErrorItem entries in the previews list with the error layout. It hands its
 * clicks processor to the holder so that a retry tap can emit an event.
 */
package com.selmetec.youla.stories.previews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class PreviewsErrorAdapterDelegate(
    private val inflater: LayoutInflater,
    private val clicks: Processor<UIEvent, UIEvent>,
): AbsListItemAdapterDelegate<ErrorItem, AdapterItem, PreviewsErrorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): PreviewsErrorViewHolder {
        return PreviewsErrorViewHolder(inflater.inflate(R.layout.story_preview_error_item, parent, false), clicks)
    }

    /**
     * Matching is by type alone; none of the error item's fields are read here.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ErrorItem
    }

    /**
     * Nothing to bind: the error view is static, and its click listener is set in the holder's
     * constructor.
     */
    override fun onBindViewHolder(item: ErrorItem, viewHolder: PreviewsErrorViewHolder, payloads: MutableList<Any>) {

    }
}
