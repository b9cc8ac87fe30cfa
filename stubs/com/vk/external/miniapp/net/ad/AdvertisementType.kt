// Stand-in for the maker's mini-app SDK ad kind (com.vk.external.miniapp.net.ad.AdvertisementType).
package com.vk.external.miniapp.net.ad

enum class AdvertisementType {
    REWARD,
    INTERSTITIAL,
    PRELOADER,
}
