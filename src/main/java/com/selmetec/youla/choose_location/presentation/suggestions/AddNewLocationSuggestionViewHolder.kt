/*
 * View holder for the add-new-location row. It inflates item_add_new_location_suggestion and, on
 * each tap, pushes a new AddNewLocationSuggestionClick into the processor. It binds no item data,
 * so the listener is set once at construction and never needs a bound item.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.choose_location.R
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationUiEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class AddNewLocationSuggestionViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) :
    YViewHolder<AddNewLocationSuggestionItem>(
        parent.inflate(R.layout.item_add_new_location_suggestion),
        processor
    ) {

    init {
        itemView.setOnClickListener {
            emitAddNewLocationClick(processor, it)
        }
    }

    private fun emitAddNewLocationClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(ChooseLocationUiEvent.AddNewLocationSuggestionClick())
    }
}
