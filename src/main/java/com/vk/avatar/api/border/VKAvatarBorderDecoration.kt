/*
 * Describes how a border is painted: a linear, radial or sweep gradient with string colors and
 * stop positions, or one solid color.
 */
package com.vk.avatar.api.border

import androidx.annotation.ColorInt

sealed class VKAvatarBorderDecoration {

    class LinearGradient(
        val angle: Float,
        val colors: Array<String>,
        val positions: FloatArray,
    ) : VKAvatarBorderDecoration()

    class RadialGradient(
        val colors: Array<String>,
        val positions: FloatArray,
    ) : VKAvatarBorderDecoration()

    class SweepGradient(
        val angle: Float,
        val colors: Array<String>,
        val positions: FloatArray,
    ) : VKAvatarBorderDecoration()

    /**
     * Unlike the gradients, the color here is already a packed int.
     */
    class Solid(
        @ColorInt val color: Int,
    ) : VKAvatarBorderDecoration()
}
