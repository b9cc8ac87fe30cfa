/*
 * Callbacks for the steps of the OnePass promo flow. STUB gives callers an implementation that
 * ignores every call.
 */
package com.vk.superapp.analytics

interface OnePassPromoAnalytics {
    fun onProceedToOnePassPromo()
    fun onOnePassConnectAgreeTap()
    fun onOnePassConnectCancelTap()

    @Suppress("EmptyMethod")
    companion object {
        // A getter rather than a stored value, so each access builds a new no-op object.
        val STUB: OnePassPromoAnalytics
            get() = object : OnePassPromoAnalytics {
                override fun onProceedToOnePassPromo() {}
                override fun onOnePassConnectAgreeTap() {}
                override fun onOnePassConnectCancelTap() {}
            }
    }
}
