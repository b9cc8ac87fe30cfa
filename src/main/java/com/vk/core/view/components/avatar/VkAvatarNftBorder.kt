/*
 * Clears the delegate's four border size overrides to null, then asks for a hexagon shape with no
 * border state; as a data object it carries no parameters.
 */
package com.vk.core.view.components.avatar

import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType

data object VkAvatarNftBorder : VkAvatarBorder() {
    override fun applyTo(avatar: VkAvatar) {
        avatar.delegate.apply {
            avatarBorderConfigParamsOverride = avatarBorderConfigParamsOverride.copy(
                borderThicknessPx = null,
                borderAddedHolderThicknessPx = null,
                borderWidthPx = null,
                gapWidthPx = null,
            )
            setBorder(AvatarBorderType.HEXAGON, AvatarBorderState.None)
        }
    }
}
