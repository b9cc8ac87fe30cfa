/*
 * Adapter delegate that claims every HeaderAdapterItem, inflates the layout given at construction
 * and passes dispatcher on to each holder. The holder finds its text view once, when it is
 * created, so bind is a single text assignment.
 */
package com.selmetec.youla.presentation.adapters.header

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * Shows [HeaderAdapterItem]s in the layout the caller passes; its text goes to the view with id
 * title, or to the root when the root itself is a TextView.
 */
class HeaderDelegate(
    private val dispatcher: Processor<UIEvent, UIEvent>,
    @LayoutRes private val layout: Int,
) : YListDelegate<HeaderAdapterItem, HeaderDelegate.HeaderViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is HeaderAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        // Every header row of this delegate uses the same layout, chosen by the caller.
        return HeaderViewHolder(parent.inflate(layout), dispatcher)
    }

    class HeaderViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>,
    ) : YViewHolder<HeaderAdapterItem>(view, processor) {

        /**
         * When the root is not a TextView and the layout has no view with id title, this is null,
         * and bind then shows nothing instead of failing.
         */
        private val titleView: TextView? = view as? TextView ?: view.findViewById(R.id.title)

        override fun bind(item: HeaderAdapterItem) {
            titleView?.text = item.text
        }
    }
}
