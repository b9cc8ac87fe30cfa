/*
 * Adapter delegate for prediction suggestion rows. It claims only LocationSuggestionItem entries
 * and creates LocationSuggestionsViewHolder instances wired to the shared processor, through which
 * a tapped row reports its prediction as AutoCompleteItemClick.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class LocationSuggestionsDelegate(val processor: Processor<UIEvent, UIEvent>) :
    YListDelegate<LocationSuggestionItem, LocationSuggestionsViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is LocationSuggestionItem

    override fun onCreateViewHolder(parent: ViewGroup): LocationSuggestionsViewHolder {
        return LocationSuggestionsViewHolder(parent, processor)
    }
}
