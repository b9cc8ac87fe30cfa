/*
 * Represents one page row for a list adapter, holding the page's display fields, its actions and,
 * in Meta, the source page entity. itemsTheSame matches rows by id, and contentsTheSame treats a
 * matched row as changed only when slug, status, title or actions differ.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.StorePageEntity

class StoreEditDragAndDropPageItem(
    val id: String,
    val title: String,
    val slug: String,
    val publicationStatus: PublicationStatus,
    val isClickable: Boolean,
    val actions: List<StoreActionEntity>,
    override val meta: Meta
) : AdapterItem {

    class Meta(val page: StorePageEntity) : AdapterItemMeta

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditDragAndDropPageItem && id == item.id
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // isClickable and meta are not compared, so a change in either alone does not count as new
        // content.
        return item is StoreEditDragAndDropPageItem &&
                slug == item.slug &&
                publicationStatus == item.publicationStatus &&
                title == item.title &&
                actions == item.actions
    }

    /**
     * The status icon shows for every status except GOOD.
     */
    val isStatusIconVisible: Boolean
        get() = publicationStatus != PublicationStatus.GOOD
}
