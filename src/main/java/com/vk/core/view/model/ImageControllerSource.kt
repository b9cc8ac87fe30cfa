/*
 * Pairs an ImageSource with a DsImageControllerFactory and draws by handing toPainter straight to
 * the wrapped source within the same composition.
 */
package com.vk.core.view.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.vk.core.view.image.loader.DsImageControllerFactory

class ImageControllerSource(
    val imageSource: ImageSource,
    val dsImageControllerFactory: DsImageControllerFactory
) : ImageSource {

    @Composable
    override fun toPainter(): Painter {
        return imageSource.toPainter()
    }
}
