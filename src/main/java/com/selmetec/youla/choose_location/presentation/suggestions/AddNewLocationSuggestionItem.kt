/*
 * Marker list entry for the add-new-location row; it carries no data, so both comparisons answer
 * true.
 */
package com.selmetec.youla.choose_location.presentation.suggestions

import com.selmetec.youla.presentation.model.AdapterItem

class AddNewLocationSuggestionItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = true

}
