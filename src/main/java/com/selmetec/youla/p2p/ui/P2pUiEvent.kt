/*
 * A sealed hierarchy of UI events reported by the p2p screen, grouped into nested sealed classes
 * for screen lifecycle, permission results, clicks and menu choices, so a handler can match a
 * whole group or a single case exhaustively. Every case is a plain class without its own equals,
 * so two instances are never equal and handlers must match by type. Only a few cases carry data,
 * mostly a product id with an optional phone or call id.
 */
package com.selmetec.youla.p2p.ui

import com.selmetec.youla.presentation.events.UIEvent

sealed class P2pUiEvent : UIEvent {

    class Init : P2pUiEvent()

    class BackPressed : P2pUiEvent()

    sealed class Screen : P2pUiEvent() {
        class Visible : Screen()
        class Invisible : Screen()
        class Destroyed : Screen()
    }

    sealed class Permission : P2pUiEvent() {

        sealed class Granted : Permission() {
            class Camera : Granted()
        }

        sealed class Denied : Permission() {
            class Camera : Denied()
        }

        class Cancel : Permission()
    }

    sealed class Click : P2pUiEvent() {
        class Audio : Click()
        class Video(val fromUser: Boolean) : Click()
        class Call(
            val productId: String,
            val phone: String?
        ) : Click()

        class Accept : Click()
        class HungUp : Click()
        class Cancel : Click()
        class Speaker : Click()
        class Camera : Click()
        class Close : Click()
        class Write(
            val productId: String,
            val callId: String?
        ) : Click()
        class Minimize : Click()
        class Space : Click()
        class Dummy : Click()

    }

    sealed class Menu : P2pUiEvent() {
        class Youla(val productId: String) : Menu()
        class Dialer(
            val phone: String,
            val productId: String
        ) : Menu()
    }

    class PermissionChanged : P2pUiEvent()

}
