/*
 * Serves SuggestionItem entries in a list adapter by inflating the search suggestion row and
 * handing it the shared UI event processor. Type alone decides whether this delegate is used.
 */
package com.selmetec.youla.filters.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.presentation.view_holder.SuggestionViewHolder
import com.selmetec.youla.models.AdapterItem

import org.reactivestreams.Processor

class SuggestionItemDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<SuggestionItem, SuggestionViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SuggestionViewHolder {
        return SuggestionViewHolder(
            inflater.inflate(R.layout.filters_item_search_suggestion, parent, false),
            processor
        )
    }

    /**
     * Position and surrounding items are ignored when matching.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is SuggestionItem

}
