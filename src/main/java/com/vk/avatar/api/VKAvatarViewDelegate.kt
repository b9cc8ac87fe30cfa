/*
 * Abstract set of avatar operations bound to a generic image view. It covers the avatar config,
 * border, cutout, border parameter overrides and badges. Images load from separate values, from a
 * URL with a string callback, or from an AvatarImageConfig. Hooks cover drawing, drawable and
 * placeholder setting, layout parameters, size changes and measurement of the wrapped view.
 */
package com.vk.avatar.api

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.vk.avatar.api.border.AvatarBorderState
import com.vk.avatar.api.border.AvatarBorderType
import com.vk.avatar.api.border.VKAvatarBorder
import com.vk.avatar.api.border.VKAvatarCutout
import com.vk.avatar.api.border.config.VKAvatarBorderConfigParamsOverride
import com.vk.avatar.api.border.config.VKAvatarConfig
import com.vk.avatar.api.border.config.VKAvatarSize
import com.vk.avatar.api.border.style.AvatarBorderColors
import com.vk.avatar.api.border.style.AvatarBorderColorsProvider
import com.vk.core.view.components.avatar.badge.VkAvatarBadge
import com.vk.imageloader.view.GenericVkImageView

abstract class VKAvatarViewDelegate(protected val avatarView: GenericVkImageView<*>) {

    abstract val config: VKAvatarConfig?

    open var isPostprocessingEnabled: Boolean = false

    abstract fun getBorder(): VKAvatarBorder?

    abstract fun getAvatarSize(): VKAvatarSize

    abstract fun getBoundsSize(): Float

    /**
     * With all defaults, the URL and placeholder are null, the border is a circle, and its state
     * is None.
     */
    abstract fun load(
        url: String? = null,
        placeholder: Drawable? = null,
        borderType: AvatarBorderType = AvatarBorderType.CIRCLE,
        borderState: AvatarBorderState = AvatarBorderState.None
    )

    abstract fun load(url: String?, callback: ((String) -> Unit))

    /**
     * An AvatarImageConfig bundles the same values, and its URL is produced only when getUrl is
     * called with a render size.
     */
    abstract fun load(config: AvatarImageConfig)

    /**
     * Both this and setConfig default the colors provider to a new AvatarBorderColors. Unlike
     * setConfig, this method lets the border state default to None.
     */
    abstract fun setBorder(
        borderType: AvatarBorderType,
        borderState: AvatarBorderState = AvatarBorderState.None,
        avatarBorderColorsProvider: AvatarBorderColorsProvider = AvatarBorderColors()
    )

    abstract fun setConfig(
        borderType: AvatarBorderType,
        borderState: AvatarBorderState,
        avatarBorderColorsProvider: AvatarBorderColorsProvider = AvatarBorderColors()
    )

    abstract fun setAvatarCutout(avatarCutout: VKAvatarCutout?)

    abstract fun getAvatarCutout(): VKAvatarCutout?

    abstract fun getAvatarBorderConfigParamsOverride(): VKAvatarBorderConfigParamsOverride

    abstract fun setAvatarBorderConfigParamsOverride(override: VKAvatarBorderConfigParamsOverride)

    abstract fun addBadge(badge: VkAvatarBadge)

    abstract fun clearBadges()

    /**
     * onDraw and the two drawable setters each pair their value with a callback over a non-null
     * value of the same type.
     */
    abstract fun onDraw(canvas: Canvas, callback: ((Canvas) -> Unit))

    abstract fun setImageDrawable(drawable: Drawable?, callback: ((Drawable) -> Unit))

    abstract fun setPlaceholderImage(drawable: Drawable?, callback: ((Drawable) -> Unit))

    /**
     * These hooks take no arguments, so any sizes they need must come from avatarView or the
     * delegate's own state.
     */
    abstract fun setLayoutParams()

    abstract fun onSizeChanged()

    abstract fun onMeasured()
}
