/*
 * Picks the decoration (a solid color or gradient description) for an avatar's border from its
 * story state, before VKAvatarBorderMapper turns it into paint through
 * VKAvatarBorderItemColorMapper. Most story states look up a color through the context, either
 * from a theme attribute or, for one state, a color resource. Garland states use ready color
 * values from the provider. Idle and placeholder states fall back to the provider's transparent
 * color, and Custom states carry their own decoration.
 */
package com.vk.avatar.impl.mapper

import android.content.Context
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.config.VKAvatarBorderConfig
import com.vk.avatar.api.border.config.getSolidFillBorderDecoration
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.api.ext.getAvatarBorderDecorationFromAttribute
import com.vk.avatar.api.ext.getAvatarBorderDecorationFromResource

/**
 * Holds no fields, so one instance can serve any number of map calls.
 */
internal class VKAvatarBorderDecorationMapper {

    fun map(
        context: Context,
        state: AvatarBorderState,
        config: VKAvatarBorderConfig,
        avatarBorderColors: AvatarBorderColorsProvider
    ): VKAvatarBorderDecoration {
        // The when has no else branch, so every AvatarBorderState must be matched here and a new
        // state will not compile until it gets a branch.
        return when (state) {
            AvatarBorderState.None,
            AvatarBorderState.StoryUpload -> {
                // With solid fill enabled, these states get the same decoration that
                // VKAvatarBorderMapper uses for its solid fill item, so the main ring blends into
                // the fill; otherwise the ring is painted with the transparent color.
                if (config.solidFillAroundAvatarEnabled) {
                    config.getSolidFillBorderDecoration(context, avatarBorderColors)
                } else {
                    VKAvatarBorderDecoration.Solid(avatarBorderColors.transparentColor)
                }
            }

            AvatarBorderState.StoryNewBestFriends -> {
                // Attribute-based states resolve their color through the given context, so the
                // result depends on that context rather than on the provider alone.
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storyNewBestFriendsColorAttr)
            }

            AvatarBorderState.StoryNew -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storyNewAccentDefaultColorAttr)
            }

            AvatarBorderState.StoryNewOrange -> {
                // The only state here that reads a color resource instead of a theme attribute.
                context.getAvatarBorderDecorationFromResource(avatarBorderColors.storyNewOrangeColorRes)
            }

            AvatarBorderState.StoryNewPurple -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storyNewPurpleColorAttr)
            }

            AvatarBorderState.StoryGarlandBlue -> {
                // Garland colors come straight from the provider with no context lookup.
                VKAvatarBorderDecoration.Solid(avatarBorderColors.storyGarlandBlueColor)
            }

            AvatarBorderState.StoryGarlandPurple -> {
                VKAvatarBorderDecoration.Solid(avatarBorderColors.storyGarlandPurpleColor)
            }

            AvatarBorderState.StorySeen -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storySeenColorAttr)
            }

            AvatarBorderState.StorySeenWide -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storySeenWideColorAttr)
            }

            AvatarBorderState.StoryError -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storyErrorColorAttr)
            }

            AvatarBorderState.StoryLive -> {
                context.getAvatarBorderDecorationFromAttribute(avatarBorderColors.storyLiveColorAttr)
            }

            AvatarBorderState.StoryContainerLoading -> {
                // Unlike None and StoryUpload, loading and promo states stay transparent even when
                // solid fill around the avatar is enabled.
                VKAvatarBorderDecoration.Solid(avatarBorderColors.transparentColor)
            }

            AvatarBorderState.StoryPromo -> {
                VKAvatarBorderDecoration.Solid(avatarBorderColors.transparentColor)
            }

            is AvatarBorderState.Custom -> {
                // The caller's decoration is passed through unchanged.
                state.decoration
            }
        }
    }
}
