/*
 * A suggestion row built from a geo prediction: rows match by prediction id, and a row counts as
 * unchanged while its title stays equal.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import com.selmetec.youla.location.geo.api.domain.Prediction
import com.selmetec.youla.presentation.model.AdapterItem

data class LocationSuggestionItem(val title: String, val prediction: Prediction) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is LocationSuggestionItem && prediction.id == item.prediction.id

    /**
     * Only the title is compared, so a row with the same prediction id and a new title is the same
     * row with changed contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is LocationSuggestionItem && title == item.title
}
