/*
 * Adapter row for a static store page; list diffing matches rows by id and compares only slug,
 * title, publication status and background as content.
 */
package com.selmetec.youla.store.edit.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.model.StoreActionEntity

class StoreEditStaticPageItem(
    val id: String,
    val title: String,
    val publicationStatus: PublicationStatus,
    val slug: String,
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val linkRes: Int,
    val isClickable: Boolean = true,
    val isClickableLink: Boolean = false,
    val actions: List<StoreActionEntity>
) : AdapterItem {
    /**
     * True for every status except GOOD.
     */
    val isStatusIconVisible: Boolean
        get() = publicationStatus != PublicationStatus.GOOD

    /**
     * Any other AdapterItem type never matches, even with an equal id.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return if (item is StoreEditStaticPageItem) {
            id == item.id
        } else {
            false
        }
    }

    /**
     * linkRes, isClickable, isClickableLink and actions are not compared, so a change to only
     * those counts as unchanged content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return if (item is StoreEditStaticPageItem) {
            if (this.slug == item.slug
                && this.title == item.title
                && this.publicationStatus == item.publicationStatus
                && this.backgroundRes == item.backgroundRes
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
