/*
 * Holds one product block in a store page list as an adapter item, with display strings, image
 * items, edit actions and favorite state. Derived properties turn the raw fields into view
 * choices, and list diffing keys the item by the product id held in meta.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreProductBlockItem(
    val blockId: String,
    val images: List<StoreProductImageItem> = emptyList(),
    val title: String,
    val price: String,
    val description: String,
    val errorText: String?,
    override val favInfo: FavoriteInfo,
    override val meta: ProductItemMeta,
    val editBtnIconRes: Int = 0,
    val editBtnBackgroundRes: Int = 0,
    val actionBtnText: String,
    val actions: List<StoreActionEntity>,
    val isActionBtnVisible: Boolean,
    val viewsOpacity: Float,
    val isFocused: Boolean = false,
    @DrawableRes val backgroundRes: Int
) : AdapterItem, FavInfoModel {

    /**
     * The id comes from meta, so two blocks with the same productId but different blockId values
     * share one id.
     */
    override val id: String
        get() = meta.productId

    val hasError: Boolean
        get() = errorText != null

    /**
     * The edit button shows whenever at least one action exists, whether or not there is an error.
     */
    val isEditButtonVisible: Boolean
        get() = actions.isNotEmpty()

    val editButtonText: Int
        /**
         * Any non-null errorText, even an empty one, picks the fix label instead of edit.
         */
        @StringRes
        get() = if (hasError) R.string.fix else com.selmetec.youla.core.R.string.edit

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreProductBlockItem &&
                item.meta.productId == meta.productId
    }

    /**
     * Data class equality compares every constructor field, so a change in favInfo, images or
     * isFocused counts as new content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    override fun copyWithFavInfo(newInfo: FavoriteInfo): StoreProductBlockItem = copy(favInfo = newInfo)
}
