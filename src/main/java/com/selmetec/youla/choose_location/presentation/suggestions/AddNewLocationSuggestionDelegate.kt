/*
 * Adapter delegate for the add-new-location row. It claims only AddNewLocationSuggestionItem
 * entries and builds their view holders. It hands each holder the same processor it was given, so
 * taps on the row reach the adapter's event stream.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class AddNewLocationSuggestionDelegate(val processor: Processor<UIEvent, UIEvent>) :
    YListDelegate<AddNewLocationSuggestionItem, AddNewLocationSuggestionViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is AddNewLocationSuggestionItem

    override fun onCreateViewHolder(parent: ViewGroup): AddNewLocationSuggestionViewHolder {
        return AddNewLocationSuggestionViewHolder(parent, processor)
    }
}
