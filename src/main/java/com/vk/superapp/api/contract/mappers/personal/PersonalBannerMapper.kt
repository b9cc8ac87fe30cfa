/*
 * Builds a PersonalBanner from an action banner DTO. Icons are chosen by theme, the banner type is
 * translated, and the text and link fields are copied as they are.
 */
package com.vk.superapp.api.contract.mappers.personal

import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.api.dto.personal.PersonalBanner

class PersonalBannerMapper {
    fun map(dto: AppsActionBannerDto): PersonalBanner {
        with(dto) {
            // The first icon for each theme is used, and its URL is null when none matches. Title
            // is not checked here, and PersonalDiscountMapper calls this without the null-title
            // test that BannerMapper makes.
            return PersonalBanner(
                lightIconUrl = icons.find { it.theme == BaseImageDto.ThemeDto.LIGHT }?.url,
                darkIconUrl = icons.find { it.theme == BaseImageDto.ThemeDto.DARK }?.url,
                title = title,
                bannerType = when (bannerType) {
                    // Any other or missing banner type maps to null rather than failing.
                    AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_BONUS_VOTES -> BannerType.BONUS_VOTES
                    AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_FREE_VOTES -> BannerType.FREE_VOTES
                    AppsActionBannerDto.BannerTypeDto.PERSONAL_DISCOUNT_PERCENT_DISCOUNT -> BannerType.PERCENT_DISCOUNT
                    else -> null
                },
                description = description,
                background = background,
                action = action,
                actionUrl = actionUrl,
                rulesUrl = rulesUrl,
                infoText = infoText
            )
        }
    }
}
