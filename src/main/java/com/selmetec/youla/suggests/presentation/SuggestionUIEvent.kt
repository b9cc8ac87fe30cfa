/*
 * Click events from suggestion rows, carrying the row's Meta and whether a suggestion was clicked.
 */
package com.selmetec.youla.suggests.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class SuggestionUIEvent : UIEvent {

    sealed class Click : SuggestionUIEvent() {
        class SearchClick(
            val meta: SuggestionItem.Meta,
            val isSuggestClick: Boolean
        ) : Click()
    }
}
