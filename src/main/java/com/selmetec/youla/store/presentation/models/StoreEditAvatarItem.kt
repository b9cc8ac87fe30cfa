/*
 * Describes the store-edit avatar row: the current image, whether the avatar was updated, upload
 * progress and an optional field error, compared by the list through the AdapterItem callbacks.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.FieldError
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class StoreEditAvatarItem(
    val image: FeatureImage? = null,
    val isAvatarUpdated: Boolean = false,
    val progressInfo: ProgressInfo? = null,
    val errorMessage: FieldError? = null,
) : AdapterItem {
    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    /**
     * Computed once when the item is built and declared in the body, so data-class equality leaves
     * it out; it always follows errorMessage.
     */
    val hasError = errorMessage != null

    /**
     * A constant id, so any two avatar items share one identity.
     */
    override val stableId: Long
        get() = -1L

    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreEditAvatarItem && this == item

    /**
     * Any item passed in is treated as the same row, so only contentsTheSame decides whether it is
     * rebound.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun shouldCompareContents(): Boolean = true
}
