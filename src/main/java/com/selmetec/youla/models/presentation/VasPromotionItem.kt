/*
 * Holds one promotion option's display data as an immutable list item and tells the adapter
 * whether two items are the same entry and whether their contents match.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AutoRenewalBlock

data class VasPromotionItem(
    val id: Long,
    val type: String,
    val title: String,
    val duration: String?,
    val description: String,
    val discount: String,
    val price: String,
    val oldPrice: String,
    val isOldPriceCrossed: Boolean,
    val productImagesUrls: List<String>,
    val iconPromotionUrl: String,
    val hasDetailsPopup: Boolean,
    val popupData: VasPopupItem?,
    val buttonText: String,
    val isBonusPayment: Boolean,
    val isBoost: Boolean,
    val isSelected: Boolean,
    val hasBorder: Boolean,
    val imageWrapperCardRes: Int,
    val animations: PreviewCardAnimation,
    val previewCardPosition: PreviewCardPosition,
    val trialOffer: VasOfferItem?,
    val autoRenewal: AutoRenewalBlock?,
    override val meta: VasPromotionItemMeta
) : AdapterItem {
    /**
     * Data-class equality compares every constructor property, meta included, so flipping only
     * isSelected still counts as changed contents.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item

    /**
     * Identity rests on id alone, and items of another class never match.
     */
    override fun itemsTheSame(item: AdapterItem) = item is VasPromotionItem && item.id == id
}
