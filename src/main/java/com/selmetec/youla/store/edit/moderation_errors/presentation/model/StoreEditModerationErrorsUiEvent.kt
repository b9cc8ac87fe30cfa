/*
 * Events the moderation errors screen raises: a tap on an erroneous block, a tap on a page-level
 * error, or a button with no data.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.domain.models.AvailableBlockType

sealed class StoreEditModerationErrorsUiEvent : UIEvent {
    /**
     * Unlike StoreEditErrorBlockItem, blockType and pageId are non-null here, so null values must
     * be handled before this event is built.
     */
    class ErrorBlockClick(
        val blockId: String,
        val type: String,
        val blockType: AvailableBlockType,
        val pageId: String
    ) : StoreEditModerationErrorsUiEvent()

    class PageErrorClick(
        val pageId: String,
        val errorSlug: String
    ) : StoreEditModerationErrorsUiEvent()

    class DummyButtonClick : StoreEditModerationErrorsUiEvent()
}
