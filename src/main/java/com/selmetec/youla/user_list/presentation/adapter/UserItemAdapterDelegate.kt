/*
 * Maps UserAdapterItem rows to UserItemViewHolder views. The delegate claims any item of that type
 * and inflates the user row layout. Each holder receives the shared event processor and the image
 * loader, then emits its own clicks and loads its own avatar.
 */
package com.selmetec.youla.user_list.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.user_list.R
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.processors.PublishProcessor

internal class UserItemAdapterDelegate(
        private val imageLoader: ImageLoaderProvider,
        private val processor: PublishProcessor<UIEvent>
) : YListDelegate<UserAdapterItem, UserItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is UserAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): UserItemViewHolder {
        return UserItemViewHolder(
                itemView = parent.inflate(R.layout.user_list_item_user),
                processor = processor,
                imageLoader = imageLoader,
        )
    }
}
