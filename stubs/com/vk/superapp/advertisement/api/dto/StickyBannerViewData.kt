// Stand-in for the maker's SuperApp SDK sticky-banner contents (com.vk.superapp.advertisement.api.dto.StickyBannerViewData): the kinds
// StickyBannerAd.Data carries (one ad, an optional ad, a list of common banners).
package com.vk.superapp.advertisement.api.dto

sealed interface StickyBannerViewData {

    interface Ad : StickyBannerViewData

    interface OptionalAd : StickyBannerViewData

    interface Common : StickyBannerViewData
}
