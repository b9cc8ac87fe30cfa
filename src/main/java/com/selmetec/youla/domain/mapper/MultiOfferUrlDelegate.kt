/*
 * Maps an offer key to a link from SupportLinkProvider. Only the three listed keys resolve; any
 * other key, including an empty one, yields an empty string.
 */
package com.selmetec.youla.domain.mapper

import com.selmetec.youla.support.api.SupportLinkProvider
import javax.inject.Inject

class MultiOfferUrlDelegate @Inject constructor(private val supportLinkProvider: SupportLinkProvider) {
    fun getOfferUrl(key: String) =
        when (key) {
            "tariff_offer" -> supportLinkProvider.tariffOffer.link
            "my_target_offer" -> supportLinkProvider.tariffMyTargetOffer.link
            "my_target_rules" -> supportLinkProvider.tariffMyTargetRules.link
            else -> ""
        }
}
