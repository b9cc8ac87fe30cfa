/*
 * These are the UI events for the location block: a tap, a dialog result, and attach state.
 */
package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.adapters.UIEvent

/**
 * События для блока выбора локации
 */
sealed class FeedLocationUIEvent : UIEvent {
    // Нажатие на Локации
    class FeedLocationClick() : FeedLocationUIEvent()
    class DialogResultReceive(val result: FilterDialogResult) : FeedLocationUIEvent()
    /**
     * This reports whether the block is attached and whether it is filterable.
     */
    data class AttachStatusChanged(val attached: Boolean, val isFilterable: Boolean) : FeedLocationUIEvent()
}
