/*
 * Wraps a drawable resource id as an ImageSource, loaded through painterResource in composition;
 * the inline class holds only the id.
 */
package com.vk.core.view.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlin.jvm.JvmInline

@JvmInline
value class ImageSourceRes(@DrawableRes val res: Int): ImageSource {

    @Composable
    override fun toPainter(): Painter {
        return painterResource(res)
    }
}
