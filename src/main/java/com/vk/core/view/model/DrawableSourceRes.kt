/*
 * Wraps a drawable resource id as a DrawableSource, resolving it through the Context for views or
 * through painterResource in Compose; the serial name tags it in polymorphic DrawableSource data.
 */
package com.vk.core.view.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.vk.core.extensions.getDrawableCompat
import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DrawableSourceRes")
@JvmInline
value class DrawableSourceRes(@DrawableRes val res: Int): DrawableSource {

    override fun asDrawable(context: Context): Drawable? {
        return context.getDrawableCompat(res)
    }

    @Composable
    override fun toPainter(): Painter {
        return painterResource(res)
    }
}
