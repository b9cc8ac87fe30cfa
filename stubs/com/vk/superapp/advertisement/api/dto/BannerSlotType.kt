// Stand-in for the maker's SuperApp SDK sticky-banner slot kind (com.vk.superapp.advertisement.api.dto.BannerSlotType); no caller names a kind yet.
package com.vk.superapp.advertisement.api.dto

enum class BannerSlotType
