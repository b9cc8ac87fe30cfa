/*
 * User actions that the rating-options screen sends as UI events: pick an option by list position,
 * send and close, or close.
 */
package com.selmetec.youla.p2prate.presentation.options

import com.selmetec.youla.presentation.events.UIEvent

sealed class P2pRateOptionsUiEvents : UIEvent {
    class RatingOptionSelected(val position: Int) : P2pRateOptionsUiEvents()
    class SendRatingAndClose : P2pRateOptionsUiEvents()
    class Close : P2pRateOptionsUiEvents()
}
