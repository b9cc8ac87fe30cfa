/*
 * Adapter for the suggestions list, holding both prediction rows and the add-new-location row.
 * Both delegates receive the adapter's processor, so every row tap lands in one event stream.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import android.annotation.SuppressLint
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign

class LocationSuggestionsAdapter : BaseAdapter() {
    init {
        delegatesManager += LocationSuggestionsDelegate(processor)
        delegatesManager += AddNewLocationSuggestionDelegate(processor)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(items: List<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
