/*
 * Holds the data one VK account row shows in an adapter. Any two VkAccountItem values count as the
 * same item, and data-class equality over all seven fields decides whether contents changed.
 */
package com.selmetec.youla.auth.login.old.model

import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.presentation.model.AdapterItem

//It's adapter item for vk acc displaying
data class VkAccountItem(
        val youlaId: String,
        val title: String,
        val subTitle: String,
        val showVkLogo: Boolean,
        val imageUrl: String,
        val authData: AuthData,
        val vkAnalyticsType: Int
) : AdapterItem {

    /**
     * Since only the type is checked, a list holding two VkAccountItem rows treats them as one
     * item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VkAccountItem

    override fun shouldCompareContents(): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = item is VkAccountItem && item == this

}
