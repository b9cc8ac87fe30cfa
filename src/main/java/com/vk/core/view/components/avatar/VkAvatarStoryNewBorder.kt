/*
 * Switches the avatar to the StoryNew border state, shaped as a hexagon when isNft is set and as a
 * circle otherwise.
 */
package com.vk.core.view.components.avatar

import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType

/**
 * Рисует бордер New вокруг аватара
 *
 * @param isNft рисует рамку в виде гексагона.
 *
 * @see AvatarBorderType
 */
class VkAvatarStoryNewBorder(
    private val isNft: Boolean = false
) : VkAvatarBorder() {

    override fun applyTo(avatar: VkAvatar) {
        avatar.delegate.apply {
            // Clears the width and gap overrides that VkAvatarColorBorder writes, so they do not
            // carry over to this border.
            avatarBorderConfigParamsOverride = avatarBorderConfigParamsOverride.copy(
                borderThicknessPx = null,
                borderAddedHolderThicknessPx = null,
                borderWidthPx = null,
                gapWidthPx = null,
            )
            setBorder(
                borderType = if (isNft) AvatarBorderType.HEXAGON else AvatarBorderType.CIRCLE,
                avatarBorderState = AvatarBorderState.StoryNew
            )
        }
    }
}
