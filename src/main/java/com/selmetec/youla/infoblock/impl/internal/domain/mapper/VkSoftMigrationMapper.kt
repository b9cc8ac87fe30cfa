/*
 * Maps the VK soft-migration banner DTO to an InfoBlock of kind SOFT. The target screen decides
 * the illustration and background, and the button text comes from string resources.
 */
package com.selmetec.youla.infoblock.impl.internal.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockKind
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.infoblock.impl.R
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationBannerDto

internal fun VkSoftMigrationBannerDto.map(
    screen: InfoBlockScreen,
    resourceProvider: ResourceProvider,
): InfoBlock {
    // The style is chosen per screen. The bottom sheet gets only an illustration, while the tariff
    // screen also gets a fixed two-colour gradient.
    val style = when (screen) {
        InfoBlockScreen.HOME_BOTTOM_SHEET -> InfoBlock.Showed.Style(
            iconRes = R.drawable.pic_community_vk_bottomsheet,
        )
        InfoBlockScreen.TARIFF -> InfoBlock.Showed.Style(
            iconRes = R.drawable.pic_community_vk,
            backgroundGradient = InfoBlock.Showed.Style.BackgroundGradient(
                gradientStart = "#F4EAFF",
                gradientEnd = "#FFD7D7",
            ),
        )
        // PRODUCT_CREATE exits early with Hidden, so no banner is built for that screen. This
        // mirrors toApiSoftMigrationScreen, which rejects the same screen.
        InfoBlockScreen.PRODUCT_CREATE -> return InfoBlock.Hidden()
    }
    // Unlike the DTO-driven mapper, this one fixes the action icon, the feature key "migration_vk"
    // and the button text. Only the title, description and url come from the DTO.
    return InfoBlock.Showed(
        title = title,
        description = description,
        action = InfoBlock.Showed.Action(
            iconRes = R.drawable.ic_vk_solid_24,
            text = resourceProvider.getString(R.string.vk_migration_button_text),
            url = url,
        ),
        feature = "migration_vk",
        style = style,
        kind = InfoBlockKind.SOFT,
    )
}
