/*
 * An image that can become a framework Drawable for views or a Painter for Compose; @Polymorphic
 * lets kotlinx.serialization encode its implementations by serial name.
 */
package com.vk.core.view.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.Polymorphic

@Polymorphic
interface DrawableSource {

    fun asDrawable(context: Context): Drawable?

    @Composable
    fun toPainter(): Painter

    companion object {
        fun from(@DrawableRes res: Int): DrawableSource {
            return DrawableSourceRes(res)
        }
    }

}
