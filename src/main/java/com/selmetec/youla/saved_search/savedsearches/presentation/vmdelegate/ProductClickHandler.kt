/*
 * Declares a handler for product click events from the saved searches UI.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent

interface ProductClickHandler {

    fun handle(event: SavedSearchesUiEvent.ProductClick)
}
