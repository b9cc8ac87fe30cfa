/*
 * Declares how callers get a VKAvatarBorder for a config, clear the repository's cache and pick a
 * color int for a loading story state, and supplies a shared default instance wired from mappers.
 */
package com.vk.avatar.api.border

import android.content.Context
import com.vk.avatar.api.border.config.VKAvatarConfig
import com.vk.avatar.api.border.style.AvatarBorderColors
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.impl.border.AvatarBorderRepositoryImpl
import com.vk.avatar.impl.mapper.VKAvatarBorderDecorationMapper
import com.vk.avatar.impl.mapper.VKAvatarBorderItemColorMapper
import com.vk.avatar.impl.mapper.VKAvatarBorderMapper

interface AvatarBorderRepository {

    /**
     * Colors come from a fresh AvatarBorderColors unless the caller passes a provider.
     */
    fun getBorder(
        context: Context,
        config: VKAvatarConfig,
        avatarBorderColorsProvider: AvatarBorderColorsProvider = AvatarBorderColors()
    ): VKAvatarBorder

    fun clearCache()

    fun getColorBorderForLoadingStory(
        context: Context,
        state: AvatarBorderState,
        config: VKAvatarConfig?,
        avatarBorderColorsProvider: AvatarBorderColorsProvider
    ): Int

    companion object {
        /**
         * Built once with the companion; the same decorationMapper instance goes to both the
         * border mapper and AvatarBorderRepositoryImpl.
         */
        val default: AvatarBorderRepository = run {
            val decorationMapper = VKAvatarBorderDecorationMapper()
            val decorationColorMapper = VKAvatarBorderItemColorMapper()
            val borderMapper = VKAvatarBorderMapper(decorationMapper, decorationColorMapper)

            AvatarBorderRepositoryImpl(borderMapper, decorationMapper)
        }
    }
}
