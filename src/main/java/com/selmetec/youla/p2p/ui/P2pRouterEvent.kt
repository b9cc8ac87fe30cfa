/*
 * A sealed set of navigation events that the p2p screen emits as RouteEvent, so a when over it is
 * exhaustive. Only ShowRatingDialog is a data class, which gives it value equality on its bundle.
 */
package com.selmetec.youla.p2p.ui

import android.os.Bundle
import com.selmetec.youla.presentation.events.RouteEvent

sealed class P2pRouterEvent : RouteEvent {

    class OpenChat(
        val productId: String
    ) : P2pRouterEvent()

    class OpenDialer(
        val phone: String
    ) : P2pRouterEvent()

    data class ShowRatingDialog(
        val bundle: Bundle
    ) : P2pRouterEvent()

    class OpenMenu(
        val phone: String,
        val productId: String
    ) : P2pRouterEvent()

    class Close : P2pRouterEvent()

    sealed class ShowPermission : P2pRouterEvent() {
        class Microphone : ShowPermission()
        class Camera : ShowPermission()
    }
}
