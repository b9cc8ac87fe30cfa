/*
 * Forwards actions and deep-link intents to the app router, and swaps a default action for an
 * ignore action before trying to enter the app.
 */
package com.selmetec.youla.proxy

import android.content.Intent
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.IgnoreAction

class AppStartProxyActionHandler(
        private val appRouter: YAppRouter
) : ProxyActionHandler {

    override fun handleAction(action: Action) {
        // A default action is replaced by a new IgnoreAction; any other action passes through
        // unchanged.
        val actionToRun = if (action.isDefault) IgnoreAction() else action
        appRouter.tryToGetInApp(actionToRun)
    }

    override fun redirectDeepLinkToMain(intent: Intent) {
        appRouter.handleDeepLinkIntent(intent)
    }
}
