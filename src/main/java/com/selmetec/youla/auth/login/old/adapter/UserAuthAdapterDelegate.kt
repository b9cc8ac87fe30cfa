/*
 * Lets the adapter recognise UserAuthItem entries and create their view holders, passing each
 * holder the shared image loader and event processor. isForViewType picks the delegate by item
 * type alone, ignoring position and neighbours. onCreateViewHolder inflates auth_user_item_list
 * for each holder.
 */
package com.selmetec.youla.auth.login.old.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.UserAuthItem
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class UserAuthAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    private val inflater: LayoutInflater
) : YListDelegate<UserAuthItem, UserAuthViewHolder>() {

    /**
     * Claims every UserAuthItem; position and the other list items are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is UserAuthItem

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): UserAuthViewHolder =
        UserAuthViewHolder(
            imageLoader,
            processor,
            inflater.inflate(R.layout.auth_user_item_list, parent, false)
        )
}
