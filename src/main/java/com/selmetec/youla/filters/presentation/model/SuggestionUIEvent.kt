/*
 * UI events from suggestion rows; SearchClick carries the row's meta and isSuggestClick, true when
 * the suggest icon rather than the row was tapped.
 */
package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta

sealed class SuggestionUIEvent : UIEvent {

    sealed class Click : SuggestionUIEvent() {
        class SearchClick(
                val meta: SuggestionItemMeta,
                val isSuggestClick: Boolean
        ) : Click()
    }
}
