/*
 * Passes start-up actions and deep-link intents on to the app router, replacing a default action
 * with an IgnoreAction before routing it.
 */
package com.selmetec.youla.providers

import android.content.Intent
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.main.start.ProxyActionHandler

class AppStartProxyActionHandler(private val appRouter: YAppRouter): ProxyActionHandler {

    override fun handleAction(action: Action) {
        // A default action still reaches tryToGetInApp, but wrapped as a fresh IgnoreAction, so
        // the router is called without ever receiving the default action itself.
        if (action.isDefault()) {
            appRouter.tryToGetInApp(IgnoreAction())
        } else {
            appRouter.tryToGetInApp(action)
        }
    }

    override fun redirectDeepLinkToMain(intent: Intent) {
        appRouter.handleDeepLinkIntent(intent)
    }
}
