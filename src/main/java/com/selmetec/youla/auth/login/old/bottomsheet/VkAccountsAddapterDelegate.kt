/*
 * Plugs VK account rows into a delegate-based list. It claims VkAccountItem entries and builds a
 * view holder for each row, giving each holder the shared processor, image loader and inflater.
 */
package com.selmetec.youla.auth.login.old.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VkAccountsAddapterDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader
) : YListDelegate<VkAccountItem, VkAccountsViewHolder>() {

    /**
     * Matching is by type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VkAccountItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): VkAccountsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return VkAccountsViewHolder(imageLoader, processor, inflater.inflate(R.layout.auth_vk_accounts_item, parent, false))
    }
}
