/*
 * Maps a store page into a drag-and-drop row: its type becomes the slug, the row is clickable only
 * when some action has slug page_edit, and Meta keeps the whole source page.
 */
package com.selmetec.youla.store.edit.data.mapper

import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.model.getPublicationStatus
import com.selmetec.youla.store.edit.presentation.model.StoreEditDragAndDropPageItem
import javax.inject.Inject

class StorePageEntityToStoreEditDragAndDropPageItemMapper @Inject constructor() {

    fun map(from: StorePageEntity) = with(from) {
        StoreEditDragAndDropPageItem(
            id = id,
            title = title,
            slug = type,
            publicationStatus = getPublicationStatus(),
            isClickable = actions.any { it.slug == "page_edit" },
            actions = actions,
            meta = StoreEditDragAndDropPageItem.Meta(from)
        )
    }
}
