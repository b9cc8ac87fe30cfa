/*
 * Tells the adapter's delegate manager which items are user sign-in rows and creates their view
 * holders. The manager asks isForViewType for each item. UserAuthItem entries get a
 * UserAuthViewHolder, which is built from the auth_user_item_list layout and shares the image
 * loader and event processor given here.
 */
package com.selmetec.youla.auth.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.model.UserAuthItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

internal class UserAuthAdapterDelegate(
    private val imageLoader: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>,
    private val inflater: LayoutInflater
) : YListDelegate<UserAuthItem, UserAuthViewHolder>() {

    /**
     * Inflates with attachToRoot false: the parent's layout params apply, and the RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): UserAuthViewHolder =
        UserAuthViewHolder(
            imageLoader,
            processor,
            inflater.inflate(R.layout.auth_user_item_list, parent, false)
        )

    /**
     * Matching is by type only, so the list and position arguments play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is UserAuthItem
}
