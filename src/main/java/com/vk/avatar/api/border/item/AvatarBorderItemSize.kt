/*
 * Outer box, per-side padding and stroke width from which a border path is sized.
 */
package com.vk.avatar.api.border.item

data class AvatarBorderItemSize(
    val width: Float,
    val height: Float,
    val padding: Float,
    val strokeWidth: Float,
)
