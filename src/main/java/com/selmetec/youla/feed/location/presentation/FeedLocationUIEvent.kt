/*
 * Defines the UI events of the location row: holder creation, a click on the row, and a result
 * coming back from the location dialog.
 */
package com.selmetec.youla.feed.location.presentation

import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.presentation.events.BaseUiEvent

sealed class FeedLocationUIEvent : BaseUiEvent() {

    class Init : FeedLocationUIEvent()

    @Suppress("DEPRECATION")
    class DialogResultReceive(val result: FilterDialogResult) : FeedLocationUIEvent()

    class FeedLocationClick : FeedLocationUIEvent()
}
