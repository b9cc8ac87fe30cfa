/*
 * Serves avatar borders from a MappingCache keyed by config, colors provider and theme id,
 * building each entry with VKAvatarBorderMapper. It also resolves a single loading-story color
 * through VKAvatarBorderDecorationMapper, independent of the cache. Because the theme id is part
 * of the key, borders built under different themes are kept as separate entries; clearCache
 * empties the cache.
 */
package com.vk.avatar.impl.border

import android.content.Context

import com.vk.avatar.api.border.AvatarBorderRepository
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.VKAvatarBorder
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.config.VKAvatarConfig
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.avatar.api.ext.getColorFromAttribute
import com.vk.avatar.core.MappingCache
import com.vk.avatar.impl.mapper.VKAvatarBorderDecorationMapper
import com.vk.avatar.impl.mapper.VKAvatarBorderMapper
import com.vk.core.ui.themes.ForcedThemeWrapper
import com.vk.palette.VkThemeHelperBase

internal class AvatarBorderRepositoryImpl(
    private val avatarBorderMapper: VKAvatarBorderMapper,
    private val avatarDecorationMapper: VKAvatarBorderDecorationMapper,
) : AvatarBorderRepository {

    /**
     * Entries are produced by createAvatarBorder from the context and key passed to get.
     */
    private val borderCache = MappingCache(::createAvatarBorder)

    /**
     * A forced-theme context contributes its own theme, otherwise the app theme is used; a null
     * theme id becomes 0.
     */
    override fun getBorder(
        context: Context,
        config: VKAvatarConfig,
        avatarBorderColorsProvider: AvatarBorderColorsProvider,
    ) = borderCache.get(
        context = context,
        key = VKAvatarDataCacheKey(
            config = config,
            avatarBorderColorsProvider = avatarBorderColorsProvider,
            themeId = (if (context is ForcedThemeWrapper) context.themeResId
                else VkThemeHelperBase.getAppThemeResId()) ?: 0,
        ),
    )

    override fun getColorBorderForLoadingStory(
        context: Context,
        state: AvatarBorderState,
        config: VKAvatarConfig?,
        avatarBorderColorsProvider: AvatarBorderColorsProvider,
    ): Int {
        // Without a config no decoration can be mapped, so the default new-story accent color is
        // returned.
        if (config == null) {
            return context.getColorFromAttribute(avatarBorderColorsProvider.storyNewAccentDefaultColorAttr)
        }
        return when (val decoration =
            avatarDecorationMapper.map(context, state, config.config, avatarBorderColorsProvider)) {
            is VKAvatarBorderDecoration.Solid -> {
                // A transparent solid color falls back to the seen-story color, the same as any
                // non-solid decoration.
                if (decoration.color == avatarBorderColorsProvider.transparentColor) {
                    context.getColorFromAttribute(avatarBorderColorsProvider.storySeenColorAttr)
                } else {
                    decoration.color
                }
            }
            else -> context.getColorFromAttribute(avatarBorderColorsProvider.storySeenColorAttr)
        }
    }

    override fun clearCache() = borderCache.clear()

    private fun createAvatarBorder(
        context: Context,
        cacheKey: VKAvatarDataCacheKey,
    ): VKAvatarBorder {
        return avatarBorderMapper.map(
            context = context,
            config = cacheKey.config,
            avatarBorderColorsProvider = cacheKey.avatarBorderColorsProvider,
        )
    }

    /**
     * Data-class equality lets lookups with equal config, theme id and provider hit the same
     * cached border.
     */
    private data class VKAvatarDataCacheKey(
        val config: VKAvatarConfig,
        val themeId: Int,
        val avatarBorderColorsProvider: AvatarBorderColorsProvider,
    )
}
