/*
 * Turns promotion texts into one adapter item for the offer block, pairing localized titles with
 * URLs from the texts. Every string is read through the injected ResourceProvider.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasOffertMyTargetItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.texts.api.data.model.PromotionsTexts

import javax.inject.Inject

class VasOffertItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Each Pair holds a display title first and its URL second.
     */
    fun map(promotionsTexts: PromotionsTexts): AdapterItem {
        val myTargetOffer = Pair(
            resourceProvider.getString(R.string.vas_offert_target_title),
            promotionsTexts.myTargetOfferUrl
        )
        val myTargetRules = Pair(
            resourceProvider.getString(R.string.vas_offert_rules_title),
            promotionsTexts.myTargetRulesUrl
        )
        val myTargetRedirect = Pair(
            resourceProvider.getString(R.string.vas_offert_my_target),
            promotionsTexts.myTargetUrl
        )
        // The arguments are positional, so the two placeholders come first, then the offer, rules
        // and redirect pairs in that order; reordering them would swap fields in the item.
        return VasOffertMyTargetItem(
            resourceProvider.getString(R.string.vas_offert_target_placeholder),
            resourceProvider.getString(R.string.vas_offert_my_target_placeholder),
            myTargetOffer,
            myTargetRules,
            myTargetRedirect
        )
    }
}
