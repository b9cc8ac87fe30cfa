/*
 * Feeds SimpleAdapter's WebUserShortInfo items into user rows and gives every new holder the same
 * click callback; viewType is ignored, so all rows share one layout.
 */
package com.vk.search.restore

import android.view.ViewGroup
import com.vk.lists.SimpleAdapter
import com.vk.superapp.api.dto.user.WebUserShortInfo

class VkRestoreSearchAdapter(
    private val clickListener: (WebUserShortInfo) -> Unit
) : SimpleAdapter<WebUserShortInfo, VkRestoreSearchUserViewHolder>() {

    override fun onBindViewHolder(holder: VkRestoreSearchUserViewHolder, position: Int) {
        holder.bind(getItemAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkRestoreSearchUserViewHolder {
        return VkRestoreSearchUserViewHolder(parent, clickListener)
    }
}
