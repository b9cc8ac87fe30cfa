/*
 * Contract for avatar badges: each one draws itself for an avatar size and may return a path to
 * cut out beneath it.
 */
package com.vk.core.view.components.avatar.badge

import android.graphics.Canvas
import android.graphics.Path
import com.vk.avatar.api.border.config.VKAvatarSize

interface VkAvatarBadge {

    fun draw(avatarSize: VKAvatarSize, canvas: Canvas)

    fun getClipOutPath(avatarSize: VKAvatarSize): Path?

    enum class Alignment {
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
        BottomCenter
    }
}
