/*
 * Banner list entry holding its text and four margins, each defaulting to 12 dp.
 */
package com.selmetec.youla.adapters.item.category

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.dpToPx

data class ActiveSellerBannerItem(
    val text: String,
    val marginTop: Int = 12.dpToPx,
    val marinBottom: Int = 12.dpToPx,
    val marginStart: Int = 12.dpToPx,
    val marginEnd: Int = 12.dpToPx
) : AdapterItem {

    /**
     * Data-class equality, so identity covers the text and all four margins, while contents
     * compare only the text.
     */
    override fun itemsTheSame(item: AdapterItem) = this == item
    override fun contentsTheSame(item: AdapterItem) = item is ActiveSellerBannerItem && this.text == item.text
}
