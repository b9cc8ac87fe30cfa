/*
 * Snap listener that reports the gallery position the photo list settled on to the fragment as a
 * SnapPhoto UI action.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.takusemba.multisnaprecyclerview.OnSnapListener

class IslandProductPhotoSnapListener(
    private val fragment: IslandProductFragment,
) : OnSnapListener {
    override fun snapped(position: Int) {
        fragment.postEvent(IslandProductUiAction.Gallery.SnapPhoto(position))
    }
}
