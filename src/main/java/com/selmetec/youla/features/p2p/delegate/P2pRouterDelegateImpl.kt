/*
 * Opens the chat for a product by handing YAppRouter a ChatFromP2pAction tagged with the call
 * screen as its source.
 */
package com.selmetec.youla.features.p2p.delegate

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.ChatFromP2pAction
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate

class P2pRouterDelegateImpl(
        private val appRouter: YAppRouter
) : P2pRouterDelegate {

    override fun openChat(productId: String) {
        // The analytics source marks the chat as opened from the call screen's write button, with
        // the third field left null.
        val source = Source(
                Source.Screen.CALL,
                Source.Control.WRITE_BUTTON,
                null
        )
        appRouter.handleAction(ChatFromP2pAction(source, productId))
    }
}
