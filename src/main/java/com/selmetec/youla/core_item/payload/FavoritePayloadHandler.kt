/*
 * Applies a favorite payload to an already bound icon without a full rebind: it swaps the image,
 * tints it only on request, then passes the new state to the listener.
 */
package com.selmetec.youla.core_item.payload

import android.widget.ImageView

import com.selmetec.youla.core_item.listener.FavoriteListener

class FavoritePayloadHandler(private val favoriteView: ImageView,
                             private val favoriteListener: FavoriteListener) {

    fun handle(payload: FavoritePayload, applyColorFilter: Boolean = false) {
        favoriteView.setImageResource(payload.newValue.favImageResource)
        if (applyColorFilter) {
            favoriteView.setColorFilter(payload.newValue.favColor)
        }
        favoriteListener.update(payload.newValue)
    }

}
