/*
 * Lets the delegate manager pick out VK account rows and build their holders. Items that are
 * VkAccountItem get a VkAccountsViewHolder, which is inflated from auth_vk_accounts_item and given
 * the shared processor and image loader. All other items are left to other delegates.
 */
package com.selmetec.youla.auth.presentation.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.model.VkAccountItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

internal class VkAccountsAddapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider
) : YListDelegate<VkAccountItem, VkAccountsViewHolder>() {

    /**
     * The parent is passed with attachToRoot false, so layout params resolve and the RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VkAccountsViewHolder =
        VkAccountsViewHolder(imageLoader, processor, inflater.inflate(R.layout.auth_vk_accounts_item, parent, false))

    /**
     * Matching is by type alone, and the items list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is VkAccountItem
}
