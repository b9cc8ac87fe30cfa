/*
 * User actions from the stars dialog: a new rating value, or closing.
 */
package com.selmetec.youla.p2prate.presentation.stars

import com.selmetec.youla.presentation.events.UIEvent

sealed class P2pRateStarsUiEvents : UIEvent {
    class SetRating(val rating: Float) : P2pRateStarsUiEvents()
    class Close : P2pRateStarsUiEvents()
}
