/*
 * Drives RecyclerView diffing for store product lists: items decide their own identity and content
 * equality, and when the content of a matched pair differs, a typed payload is built so the bound
 * view can be updated in part instead of rebound from scratch. Tile, list and block products each
 * get their own payload wrapping the new item, while favorite-info models get a payload holding
 * both the old and the new favorite state.
 */
package com.selmetec.youla.store.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adapters.item.product.ProductBlockItem
import com.selmetec.youla.adapters.item.product.ProductListItem
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.core_item.payload.BlockProductPayload
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.ListProductPayload
import com.selmetec.youla.core_item.payload.TileProductPayload
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.FavInfoModel

class AdapterItemStoreProductsCallback : DiffUtil.ItemCallback<AdapterItem>() {

    /**
     * Identity is decided by the new item's own itemsTheSame, so each AdapterItem type defines
     * what counts as the same row.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.itemsTheSame(oldItem)
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.contentsTheSame(oldItem)
    }

    /**
     * DiffUtil asks for this only for pairs that are the same item with different contents. Both
     * items must be the same concrete type to get a typed payload.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is ProductTileItem && newItem is ProductTileItem -> TileProductPayload(newItem)
            oldItem is ProductListItem && newItem is ProductListItem -> ListProductPayload(newItem)
            oldItem is ProductBlockItem && newItem is ProductBlockItem -> BlockProductPayload(newItem)
            oldItem is FavInfoModel && newItem is FavInfoModel -> FavoritePayload(
                oldItem.favInfo,
                newItem.favInfo
            )
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
