/*
 * Reports an ad show by banner type, analytic banner type and slot.
 */
package com.selmetec.youla.adverts.presentation.provider

interface SimilarAdAnalyticProvider {

    fun adShow(bannerType: String, analyticBannerType: String, slotId: Any)

}
