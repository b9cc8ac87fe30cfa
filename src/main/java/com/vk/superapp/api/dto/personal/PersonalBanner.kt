/*
 * Display data for a personal banner, with separate icon URLs for light and dark themes; every
 * field is nullable.
 */
package com.vk.superapp.api.dto.personal

import com.vk.external.miniapp.net.personal.BannerType

class PersonalBanner(
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val title: String?,
    val bannerType: BannerType?,
    val description: String?,
    val background: String?,
    val action: String?,
    val actionUrl: String?,
    val rulesUrl: String?,
    val infoText: String? = null
) : Banner
