/*
 * Holds the state of one store gallery text block for a list adapter, including its images, edit
 * button look, action button, opacity and focus. Derived properties turn the actions list and the
 * error text into the edit button's visibility and label.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.info.show_case.presentation.model.StoreGalleryImageItem
import com.selmetec.youla.core.R as coreR

data class StoreGalleryTextBlockItem(
    val blockId: String,
    val images: List<StoreGalleryImageItem> = listOf(),
    val title: String,
    val description: String,
    val errorText: String?,
    @DrawableRes val editBtnIconRes: Int = 0,
    @DrawableRes val editBtnBackgroundRes: Int = 0,
    val actions: List<StoreActionEntity>,
    val isActionBtnVisible: Boolean,
    val actionBtnText: String,
    val currentImagePosition: Int = 0,
    val viewsOpacity: Float,
    val imageCounterBadgeText: String,
    val isFocused: Boolean,
    @DrawableRes val backgroundRes: Int,
    override val meta: ActionButtonMeta
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreGalleryTextBlockItem && item.blockId == blockId

    /**
     * Data class equality covers every field, so a change in any one of them makes the contents
     * differ, images, opacity and image position included.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    val isEditButtonVisible: Boolean
        get() = actions.isNotEmpty()

    val editButtonText: Int
        /**
         * Any non-null error text, even an empty string, switches the label from edit to fix.
         */
        @StringRes get() = if (hasError) {
            R.string.fix
        } else {
            coreR.string.edit
        }

    val hasError: Boolean
        get() = errorText != null
}
