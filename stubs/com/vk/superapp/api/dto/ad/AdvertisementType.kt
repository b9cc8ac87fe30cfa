// Stand-in: the older package name of the maker's mini-app SDK ad kind, joined to com.vk.external.miniapp.net.ad.AdvertisementType.
package com.vk.superapp.api.dto.ad

typealias AdvertisementType = com.vk.external.miniapp.net.ad.AdvertisementType
