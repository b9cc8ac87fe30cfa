/*
 * Defines one read-only shape for native ad content (texts, icon, promo cards, rating, age label,
 * domain, slot) and the analytics labels each wrapper fills in.
 */
package com.selmetec.youla.nativead

import com.my.target.nativeads.banners.NativePromoCard

/**
 * These are the values getAnalyticBannerType returns; the first is used only for the exact
 * myTarget source.
 */
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_MT = "MyTarget"
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN = "Unknown"

interface INativeAd {

    fun getTitle(): String?

    fun getIconUrl(): String?

    fun getDescription(): String?

    fun getButtonText(): String?

    fun getDisclaimer(): String?

    fun hasDisclaimer(): Boolean

    fun getCards(): List<NativePromoCard>

    fun getBannerType(): String

    fun getAnalyticBannerType(): String

    fun getAdapterClassName(): String

    fun getRating(): Float

    fun getAdvAge(): String?

    fun getAdvAgeAndDescription(): String?

    fun getSlotId(): Int?

    fun getDomain(): String?

    fun hasDomain(): Boolean
}
