/*
 * Applies a favorite change to a row. It first animates the button to the new checked state, then
 * passes the same info on to the listener.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

class FavoritePayloadHandler constructor(
        private val favoriteView: FavoriteButtonComponent,
        private val favoriteListener: FavoriteListener
) {

    /**
     * The button and the listener both get the same favoriteInfo, so the view and the listener's
     * state stay in step.
     */
    fun handle(favoriteInfo: FavoriteInfo) {
        favoriteView.setCheckedWithAnimation(favoriteInfo.isFavorite)
        favoriteListener.update(favoriteInfo)
    }
}
