/*
 * Async-differ adapter for search suggestions, drawn by one delegate that sends its events to the
 * base processor.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.presentation.delegate.SuggestionItemDelegate
import com.selmetec.youla.models.AdapterItem

class SuggestionAdapter(
    layoutInflater: LayoutInflater,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        delegatesManager.addDelegate(SuggestionItemDelegate(layoutInflater, processor))
    }

    fun clear() {
        setItems(null)
        notifyDataSetChanged()
    }

    /**
     * Clears the list and forces a full refresh before submitting, so the new list starts from an
     * empty one rather than being compared with the current rows.
     */
    fun update(items: List<SuggestionItem>) {
        clear()
        setItems(items)
    }
}
