/*
 * View holder for one prediction suggestion. It inflates item_location_suggestion, whose root view
 * must be a TextComponent, shows the item title in it, and reports taps as AutoCompleteItemClick
 * carrying the item's prediction. The click listener is set once at construction, before any item
 * is bound.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.choose_location.R
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class LocationSuggestionsViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) :
    YViewHolder<LocationSuggestionItem>(
        parent.inflate(R.layout.item_location_suggestion),
        processor
    ) {

    /**
     * The cast throws ClassCastException at construction if the layout root is not a
     * TextComponent.
     */
    private val textComponent = itemView as TextComponent

    init {
        itemView.setOnClickListener { emitAutoCompleteItemClick(processor, this, it) }
    }

    override fun bind(item: LocationSuggestionItem) {
        textComponent.updateText(item.title)
    }

    private fun emitAutoCompleteItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: LocationSuggestionsViewHolder,
        view: View
    ) {
        // holderItem is read only when a tap happens, not captured in init, because no item has
        // been bound at that point.
        processor.onNext(ChooseLocationUiEvent.AutoCompleteItemClick(holder.holderItem.prediction))
    }
}
