/*
 * UI events from the page list: a click on a page by id and slug, on its menu, on a page action,
 * or on the add-page control.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditListPagesUiEvent : UIEvent {

    class PageClick(
        val id: String,
        val slug: String
    ) : StoreEditListPagesUiEvent()

    /**
     * The action is nullable, so handlers must cope with a missing action.
     */
    class PageActionClick(
        val pageId: String,
        val action: StoreActionEntity?
    ) : StoreEditListPagesUiEvent()

    class PageMenuClick(
        val pageId: String,
        val actions: List<StoreActionEntity>
    ) : StoreEditListPagesUiEvent()

    class AddPageClick(
    ) : StoreEditListPagesUiEvent()

}
