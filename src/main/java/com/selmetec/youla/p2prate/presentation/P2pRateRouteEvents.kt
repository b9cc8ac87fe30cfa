/*
 * Sealed set of route events that P2pRateRouterImpl acts on: close, replace the current dialog
 * with the comment or options dialog, or open stars with a Bundle.
 */
package com.selmetec.youla.p2prate.presentation

import android.os.Bundle
import com.selmetec.youla.presentation.events.RouteEvent

sealed class P2pRateRouteEvents : RouteEvent {

    class Close : P2pRateRouteEvents()

    class CloseCurrentAndShowComment : P2pRateRouteEvents()

    class CloseCurrentAndShowOptions : P2pRateRouteEvents()

    data class ShowStars(
        val bundle: Bundle
    ) : P2pRateRouteEvents()
}
