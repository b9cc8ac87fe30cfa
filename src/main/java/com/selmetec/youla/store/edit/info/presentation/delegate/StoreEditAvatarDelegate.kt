/*
 * Matches StoreEditAvatarItem entries in an AdapterItem list and builds a
 * StoreEditAvatarViewHolder for each of them. The image loader and UIEvent processor received at
 * construction are passed unchanged to every new holder.
 */
package com.selmetec.youla.store.edit.info.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.edit.info.presentation.view_holder.StoreEditAvatarViewHolder
import org.reactivestreams.Processor

class StoreEditAvatarDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditAvatarItem, StoreEditAvatarViewHolder>() {

    /**
     * The choice rests on the item's runtime type alone; the list and the position are ignored, so
     * a StoreEditAvatarItem matches wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is StoreEditAvatarItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditAvatarViewHolder {
        // Inflates store_edit_item_avatar into parent, and every holder shares the same processor
        // and loader instances.
        return StoreEditAvatarViewHolder(
            parent.inflate(R.layout.store_edit_item_avatar),
            processor,
            imageLoader
        )
    }
}
