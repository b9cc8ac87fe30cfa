/*
 * Maps a placement type string to a new NativeAdAnalyticDelegate with a fixed category and
 * subCategory pair; the operator get lets callers write factory[type].
 */
package com.selmetec.youla.nativead

import com.selmetec.youla.analitycs.AnalyticsHolder
import javax.inject.Inject

class NativeAdAnalyticDelegateFactory @Inject constructor(
        private val analyticsHolder: AnalyticsHolder
) {

    /**
     * For example, "similar" yields category "product" with subCategory "similar". The feed and
     * chat_list constants are not accepted, and any unmatched string throws
     * IllegalArgumentException.
     */
    operator fun get(type: String): NativeAdAnalyticDelegate = when (type) {
        NATIVE_AD_ANALYTIC_SEARCH -> NativeAdAnalyticDelegate(analyticsHolder, NATIVE_AD_ANALYTIC_SEARCH, NATIVE_AD_ANALYTIC_FEED, NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB)
        NATIVE_AD_ANALYTIC_PRODUCT -> NativeAdAnalyticDelegate(analyticsHolder, NATIVE_AD_ANALYTIC_PRODUCT, NATIVE_AD_ANALYTIC_PRODUCT, NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB)
        NATIVE_AD_ANALYTIC_CHAT -> NativeAdAnalyticDelegate(analyticsHolder, NATIVE_AD_ANALYTIC_CHAT, NATIVE_AD_ANALYTIC_CHAT_LIST, NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB)
        NATIVE_AD_ANALYTIC_SIMILAR_PRODUCTS -> NativeAdAnalyticDelegate(analyticsHolder, NATIVE_AD_ANALYTIC_PRODUCT, NATIVE_AD_ANALYTIC_SIMILAR_PRODUCTS, NATIVE_AD_ANALYTIC_MEDIATION_TYPE_RB)
        else -> throw IllegalArgumentException("Unknown type adv analytic $type")
    }
}
