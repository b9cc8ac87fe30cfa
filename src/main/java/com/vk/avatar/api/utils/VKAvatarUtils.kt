/*
 * Size helpers for avatars with an NFT border: the border width steps up with avatar size, and the
 * recommended view size leaves room for that border.
 */
package com.vk.avatar.api.utils

fun getRecommendedViewSizeFor(avatarSizeDp: Int): Int {
    val w = getRecommendedNftBorderWidthFor(avatarSizeDp)
    // Adds four border widths; for example, 60 dp gives width 3, so the view size is 60 + 12 = 72
    // dp.
    return avatarSizeDp + 4 * w
}

fun getRecommendedNftBorderWidthFor(avatarSizeDp: Int): Int {
    return when {
        avatarSizeDp < 46 -> 2
        avatarSizeDp < 80 -> 3
        else -> 4
    }
}

fun getRecommendedNftCornerRadiusFor(viewSizeDp: Float): Float {
    return when {
        viewSizeDp < 58f -> 3f
        viewSizeDp < 76f -> 4f
        viewSizeDp < 96f -> 6f
        viewSizeDp < 122f -> 7f
        viewSizeDp < 166f -> 8f
        else -> 11f
    }
}
