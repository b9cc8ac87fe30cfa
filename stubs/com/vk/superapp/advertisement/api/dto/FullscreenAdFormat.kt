// Stand-in for the maker's SuperApp SDK full-screen ad formats (com.vk.superapp.advertisement.api.dto.FullscreenAdFormat): the two slot kinds
// of the ads config, rewarded and interstitial.
package com.vk.superapp.advertisement.api.dto

enum class FullscreenAdFormat {
    REWARDED,
    INTERSTITIAL,
}
