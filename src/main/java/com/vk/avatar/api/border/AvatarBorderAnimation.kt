/*
 * Pairs a packed color int with the name of an animation file.
 */
package com.vk.avatar.api.border

import androidx.annotation.ColorInt

class AvatarBorderAnimation(
    @ColorInt val color: Int,
    val animationFileName: String,
)
