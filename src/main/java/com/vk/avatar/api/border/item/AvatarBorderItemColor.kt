/*
 * Models a border color as either a flat color or a shader, each written into a Paint; Solid sets
 * only the color and Gradient sets only the shader, leaving the other untouched.
 */
package com.vk.avatar.api.border.item

import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt

sealed class AvatarBorderItemColor {
    abstract fun applyTo(paint: Paint)
    class Solid(@ColorInt val color: Int) : AvatarBorderItemColor() {
        override fun applyTo(paint: Paint) {
            paint.color = color
        }
    }
    class Gradient(val shader: Shader) : AvatarBorderItemColor() {
        override fun applyTo(paint: Paint) {
            paint.shader = shader
        }
    }
}
