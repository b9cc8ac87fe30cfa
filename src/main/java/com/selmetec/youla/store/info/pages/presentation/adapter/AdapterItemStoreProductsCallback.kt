/*
 * Diffs the store page's adapter items and tells RecyclerView how much of a changed row to rebind.
 * Identity and content checks are left to the items, with the new item comparing itself against
 * the old one. When DiffUtil finds the same item with different contents, getChangePayload picks a
 * payload class from the runtime types of the old and new items. The bound view holder can then
 * apply only that update instead of rebinding the whole row.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductListItem
import com.selmetec.youla.presentation.adapters.product.payload.BlockProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.ListProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperBlockProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperListProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.PromotedSuperTileProductPayload
import com.selmetec.youla.presentation.adapters.product.payload.TileProductPayload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreActiveCarouselBlockPayload
import com.selmetec.youla.store.info.pages.presentation.payload.StoreContactBlockPayload
import com.selmetec.youla.store.info.pages.presentation.payload.StoreGalleryTextBlockPayload
import com.selmetec.youla.store.info.pages.presentation.payload.StoreInactiveCarouselBlockPayload
import com.selmetec.youla.store.info.pages.presentation.payload.StoreSingleProductBlockPayload
import com.selmetec.youla.store.info.pages.presentation.payload.StoreTextBlockPayload

class AdapterItemStoreProductsCallback : DiffUtil.ItemCallback<AdapterItem>() {

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.contentsTheSame(oldItem)
    }

    /**
     * Identity is decided entirely by the new item's itemsTheSame, so a wrong implementation there
     * makes DiffUtil remove and insert the row instead of updating it in place.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.itemsTheSame(oldItem)
    }

    /**
     * DiffUtil calls this only when items match but contents differ. Most branches wrap the new
     * item only. Types not listed reach the else branch, which uses the base callback's default of
     * no payload, and that means a full rebind.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // Branches are tested top to bottom and the first match wins. The store block checks run
        // before the favourite check, and the favourite check runs before the generic product
        // checks.
        return when {
            oldItem is StoreActiveCarouselBlockItem && newItem is StoreActiveCarouselBlockItem -> StoreActiveCarouselBlockPayload(
                newItem
            )
            oldItem is StoreGalleryTextBlockItem && newItem is StoreGalleryTextBlockItem -> StoreGalleryTextBlockPayload(
                newItem
            )
            oldItem is StoreTextBlockItem && newItem is StoreTextBlockItem -> StoreTextBlockPayload(
                newItem
            )
            oldItem is StoreContactInfoBlockItem && newItem is StoreContactInfoBlockItem -> StoreContactBlockPayload(
                newItem
            )
            oldItem is StoreInactiveCarouselBlockItem && newItem is StoreInactiveCarouselBlockItem -> StoreInactiveCarouselBlockPayload(
                newItem
            )
            oldItem is StoreProductBlockItem && newItem is StoreProductBlockItem -> StoreSingleProductBlockPayload(
                newItem
            )
            // This branch fires only when the favourite flag differs, for example old false and
            // new true, and it carries both favInfo values. If the flag is equal, a product tile
            // falls through to TileProductPayload below.
            oldItem is FavInfoModel && newItem is FavInfoModel && oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite -> {
                FavoritePayload(oldItem.favInfo, newItem.favInfo)
            }
            oldItem is ProductTileItem && newItem is ProductTileItem -> TileProductPayload(
                newItem
            )
            oldItem is ProductListItem && newItem is ProductListItem -> ListProductPayload(
                newItem
            )
            oldItem is ProductBlockItem && newItem is ProductBlockItem -> BlockProductPayload(
                newItem
            )
            // Only the Super subtype of PromotedProductTileItem gets a payload here, so other
            // promoted tiles fall to the else branch.
            oldItem is PromotedProductTileItem.Super && newItem is PromotedProductTileItem.Super -> PromotedSuperTileProductPayload(
                newItem
            )
            oldItem is PromotedSuperProductListItem && newItem is PromotedSuperProductListItem -> PromotedSuperListProductPayload(
                newItem
            )
            oldItem is PromotedSuperProductBlockItem && newItem is PromotedSuperProductBlockItem -> PromotedSuperBlockProductPayload(
                newItem
            )
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
