/*
 * Chooses the banner model. A null title yields an EmptyBanner, and any other title yields a full
 * PersonalBanner.
 */
package com.vk.superapp.api.contract.mappers.personal

import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.superapp.api.dto.personal.Banner
import com.vk.superapp.api.dto.personal.EmptyBanner

class BannerMapper {
    fun map(dto: AppsActionBannerDto): Banner {
        return if (dto.title == null) {
            EmptyBanner()
        } else {
            PersonalBannerMapper().map(dto)
        }
    }
}
