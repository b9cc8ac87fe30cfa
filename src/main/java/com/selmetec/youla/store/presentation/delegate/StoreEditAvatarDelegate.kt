/*
 * Takes every StoreEditAvatarItem in the list and creates its row. It inflates the avatar layout
 * into a StoreEditAvatarViewHolder and passes in the shared event processor, so taps on the row
 * join the adapter's single event stream. It also passes the image loader for drawing the avatar.
 * The delegate holds no state of its own beyond these two references, which every created holder
 * shares.
 */
package com.selmetec.youla.store.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.presentation.view_holder.StoreEditAvatarViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

internal class StoreEditAvatarDelegate(
    private val imageLoader: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditAvatarItem, StoreEditAvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditAvatarViewHolder {
        return StoreEditAvatarViewHolder(
            parent.inflate(R.layout.store_edit_item_avatar),
            processor,
            imageLoader
        )
    }

    /**
     * Only the item's class matters here. The list and position are ignored, so an avatar item
     * matches wherever it sits.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditAvatarItem
    }
}
