/*
 * Names the phase of an image load and builds a painter state for that phase.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

internal enum class ImageStateVariant {

    /**
     * Image loading.
     */
    Loading,

    /**
     * Image loaded.
     */
    Content,

    /**
     * Failed to load image.
     */
    Error;

    /**
     * The painter is its own identity, so equality then follows the painter's own equals.
     */
    fun newStateFromPainter(painter: Painter): ImagePainterState = ImagePainterState(
        variant = this,
        stateIdentity = painter,
        painter = painter
    )

    /**
     * The colour is the identity, so two states from one colour are equal though each gets a new
     * ColorPainter.
     */
    fun newStateFromColor(color: Color): ImagePainterState = ImagePainterState(
        variant = this,
        stateIdentity = color,
        painter = ColorPainter(color)
    )
}
