/*
 * Tells the store edit list's diff which entries are the same row and whether their contents
 * changed. When a changed pair shares one of five known types, it wraps the new item in a matching
 * payload, so the row can be updated with that payload instead of getting a plain rebind. Identity
 * and content checks are left to the new item, which is given the old item to compare.
 */
package com.selmetec.youla.store.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryItem
import com.selmetec.youla.core_item.payload.PortfolioGalleryPayload
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.store.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.presentation.models.StoreEditEditItem
import com.selmetec.youla.store.presentation.models.StoreEditInfoTextItem
import com.selmetec.youla.store.presentation.models.StoreEditSpecializationItem

class AdapterItemStoreEditCallback : DiffUtil.ItemCallback<AdapterItem>() {
    /**
     * The comparison runs from the new item's side, so the new item's class decides what counts as
     * the same row.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.itemsTheSame(oldItem)
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.contentsTheSame(oldItem)
    }

    /**
     * DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
     * false. Every branch wraps the new item, because that item carries the state to show.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // Both items must have the same type. A mixed pair, for example gallery then avatar, skips
        // every branch.
        if (oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem)
            return PortfolioGalleryPayload(newItem)

        if (oldItem is StoreEditEditItem && newItem is StoreEditEditItem)
            return StoreEditEditItemPayload(newItem)

        if (oldItem is StoreEditAvatarItem && newItem is StoreEditAvatarItem)
            return StoreEditAvatarItemPayload(newItem)

        if (oldItem is StoreEditSpecializationItem && newItem is StoreEditSpecializationItem)
            return StoreEditSpecializationItemPayload(newItem)

        if (oldItem is StoreEditInfoTextItem && newItem is StoreEditInfoTextItem)
            return StoreEditInfoTextItemPayload(newItem)

        // Falls back to the library default, which returns null, so the row gets a full rebind.
        return super.getChangePayload(oldItem, newItem)
    }

}
