/*
 * Applies a favorite payload to a card. It swaps the icon, optionally tints it, and gives the new
 * state to the listener so later taps report it.
 */
package com.selmetec.youla.feed.impl

import android.widget.ImageView

import com.selmetec.youla.models.YPayload

class FavoritePayloadHandler(
    private val favoriteView: ImageView,
    private val favoriteListener: FavoriteListener
) {

    fun handle(payload: YPayload.Favorite, applyColorFilter: Boolean = false) {
        favoriteView.setImageResource(payload.newValue.favImageResource)
        if(applyColorFilter) {
            favoriteView.setColorFilter(payload.newValue.favColor)
        }
        favoriteListener.update(payload.newValue)
    }
}
