/*
 * Creates a native ad analytics delegate for a placement type string. Each delegate gets the
 * shared AnalyticsTracker and a fixed category, subcategory and mediation type chosen by the type.
 * A type that matches no branch fails straight away rather than falling back to a default.
 */
package com.selmetec.youla.features.adverts

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import javax.inject.Inject

class NativeAdAnalyticDelegateFactoryImpl @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : NativeAdAnalyticDelegateFactory {

    /**
     * All three slot description getters return "RB", the same value as
     * NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB. Each one is passed to the delegate as its
     * mediationType.
     */
    private val adsSlotsDescription: String
        get() = "RB"

    private val searchAdSlotDescription: String
        get() = "RB"

    private val productAdSlotDescription: String
        get() = "RB"

    /**
     * For example, "search" sends events under category "search" and subcategory "lent", while
     * "similar" sends them under category "product" and subcategory "similar". No branch sets a
     * bannerFormat. Any other string throws IllegalArgumentException.
     */
    override fun get(type: String): NativeAdAnalyticDelegate {
        return when (type) {
            "search" ->  NativeAdAnalyticDelegateImpl(
                analyticsTracker,
                type,
                NATIVE_AD_ANALYTIC_FEED,
                searchAdSlotDescription
            )
            "product" -> NativeAdAnalyticDelegateImpl(
                analyticsTracker,
                type,
                "product",
                productAdSlotDescription
            )
            "chat" -> NativeAdAnalyticDelegateImpl(
                analyticsTracker,
                type,
                NATIVE_AD_ANALYTIC_CHAT_LIST,
                adsSlotsDescription
            )
            "similar" -> NativeAdAnalyticDelegateImpl(
                analyticsTracker,
                "product",
                "similar",
                NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB
            )
            else -> throw IllegalArgumentException("Unknown type adv analytic $type")
        }
    }
}
