/*
 * Describes how an avatar is drawn: border shape and state, placeholder, and a URL resolved for a
 * render size when asked. The builder layers explicit overrides over an optional image info
 * holder. Without an override, the border is a hexagon for NFT images and a circle otherwise.
 */
package com.vk.avatar.api

import android.graphics.drawable.Drawable
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.palette.VkThemeHelperBase

data class AvatarImageConfig(
    val borderType: AvatarBorderType = AvatarBorderType.CIRCLE,
    val borderState: AvatarBorderState = AvatarBorderState.None,
    val placeholder: Drawable? = null,
    val urlProvider: (renderSize: Int) -> String? = { null },
) {
    fun getUrl(size: Int = 0): String? {
        return urlProvider.invoke(size)
    }

    class Builder(private val infoHolder: ImageInfoHolder?) {

        var overrideUrl: String? = null
        var overrideBorderType: AvatarBorderType? = null
        var overrideBorderState: AvatarBorderState? = null
        var overridePlaceholder: Drawable? = null
        /**
         * A non-zero resource also replaces overridePlaceholder. Build resolves the resource
         * again, so a non-zero value wins over a drawable set directly.
         */
        var overridePlaceholderRes: Int = 0
            set(value) {
                field = value
                overridePlaceholder = VkThemeHelperBase.delegate?.getThemedDrawable(value)
            }

        /**
         * The URL lambda reads overrideUrl only when invoked, so later builder changes still
         * affect a config that was already built.
         */
        fun build(): AvatarImageConfig {
            return AvatarImageConfig(
                borderType = overrideBorderType
                    ?: if (infoHolder?.isNft() == true) AvatarBorderType.HEXAGON else AvatarBorderType.CIRCLE,
                borderState = overrideBorderState ?: AvatarBorderState.None,
                placeholder = if (overridePlaceholderRes == 0) overridePlaceholder else VkThemeHelperBase.delegate
                    ?.getThemedDrawable(overridePlaceholderRes),
                urlProvider = {
                    overrideUrl ?: infoHolder?.getUrl(it)
                }
            )
        }
    }
}
