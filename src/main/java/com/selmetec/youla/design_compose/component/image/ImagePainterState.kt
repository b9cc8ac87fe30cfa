/*
 * Painter state carried by the content flow.
 */
package com.selmetec.youla.design_compose.component.image

import androidx.compose.ui.graphics.painter.Painter

internal data class ImagePainterState(
    val variant: ImageStateVariant,
    val stateIdentity: Any?,
    val painter: Painter
) {

    /**
     * The painter is left out, so states with the same variant and identity are equal even when
     * their painters differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ImagePainterState) return false
        if (variant != other.variant) return false
        return stateIdentity == other.stateIdentity
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = variant.hashCode()
        result = 31 * result + (stateIdentity?.hashCode() ?: 0)
        return result
    }
}
