/*
 * Names the screens an ad can appear on and the analytics events sent over an ad's life, from
 * request through response or load failure to bind, show and click.
 */
package com.selmetec.youla.adverts.api.domain

const val NATIVE_AD_ANALYTIC_PRODUCT = "product"
const val NATIVE_AD_ANALYTIC_SIMILAR_PRODUCTS = "similar"
const val NATIVE_AD_ANALYTIC_CHAT = "chat"
const val NATIVE_AD_ANALYTIC_SEARCH = "search"

interface NativeAdAnalyticDelegate {

    /**
     * slotId is typed Any, so callers may pass an Int or another kind of id.
     */
    fun sendAdvertRequested(slotId: Any)

    fun sendAdvertResponse(
        bannerType: String,
        slotId: Any
    )

    fun sendAdvertShowed(
        bannerType: String,
        slotId: Any
    )

    fun sendAdvertShowedSdk(
        bannerType: String,
        slotId: Any
    )

    fun sendAdvertFailLoading(
        errorMessage: String,
        slotId: Any
    )
    fun sendAdvertFailBind()

    fun sendAdvertBind(
        bannerType: String,
        slotId: Any
    )

    fun sendAdvertClick(
        bannerType: String,
        slotId: Any
    )
}
