/*
 * Images Compose can draw; @Stable lets recomposition skip unchanged instances.
 */
package com.vk.core.view.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter

@Stable
interface ImageSource {

    @Composable
    fun toPainter(): Painter
}
