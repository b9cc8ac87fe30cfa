// Stand-in for the maker's SuperApp SDK sticky-banner view data (com.vk.superapp.advertisement.api.dto.BannerAdUiData): the banner factories only pass it on.
package com.vk.superapp.advertisement.api.dto

class BannerAdUiData
