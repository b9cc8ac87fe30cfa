/*
 * DiffUtil callback for product lists that hands identity and content checks to the items
 * themselves and builds payloads for partial rebinding. DiffUtil asks getChangePayload only for
 * pairs that are the same item but have different contents. It tests item kinds in a fixed order
 * and returns the first payload that fits. If no kind fits, it falls back to the base callback,
 * whose default is null, so the row is fully rebound.
 */
package com.selmetec.youla.product.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.adapters.gallery.PortfolioImagePayload
import com.selmetec.youla.presentation.adapters.gallery.Progress
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.TileProductPayload
import com.selmetec.youla.presentation.model.AdapterItem

class ProductItemCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem.contentsTheSame(newItem)
    }

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return oldItem.itemsTheSame(newItem)
    }

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // This check runs first, so an item that also fits a later case gets only FavoritePayload
        // when isFavorite flips. Other favorite info changes fall through to the later checks.
        if (oldItem is FavInfoModel && newItem is FavInfoModel
            && oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite
        ) {
            return FavoritePayload(oldItem.favInfo, newItem.favInfo)
        }
        if (oldItem is ProductTileItem && newItem is ProductTileItem) {
            return TileProductPayload(newItem)
        }
        if (oldItem is ProductAdapterItem.PortfolioOwnPhotos && newItem is ProductAdapterItem.PortfolioOwnPhotos) {
            return ProductPayload.PortfolioOwnPhotos(photos = newItem.photos)
        }
        if (oldItem is PhotoGalleryPhotoItem && newItem is PhotoGalleryPhotoItem) {
            // The image is sent only when its network value changed; an unchanged source gives
            // null, so the view can keep the image it already loaded. Progress always carries both
            // the old and new info.
            val networkDiff = oldItem.image?.network != newItem.image?.network
            val image = when {
                networkDiff -> newItem.image
                else -> null
            }
            val progress = Progress(oldItem.progressInfo, newItem.progressInfo)
            return PortfolioImagePayload(image, progress)
        }
        if (oldItem is ProductAdapterItem.RecommendedGroupItem
            && newItem is ProductAdapterItem.RecommendedGroupItem
        ) {
            return Payload.Stub
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
