/*
 * Turns a product id into a ChatFromP2pAction tagged with source screen CALL and control
 * WRITE_BUTTON, and hands it to the app router to open the chat.
 */
package com.selmetec.youla.p2p.delegate

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.ChatFromP2pAction
import com.selmetec.youla.analitycs.Source

class P2pRouterDelegateImpl(private val appRouter: YAppRouter) : P2pRouterDelegate {
    override fun openChat(productId: String) {
        appRouter.handleAction(
            ChatFromP2pAction(
                Source(
                    Source.Screen.CALL,
                    Source.Control.WRITE_BUTTON,
                    null
                ),
                productId
            )
        )
    }
}
