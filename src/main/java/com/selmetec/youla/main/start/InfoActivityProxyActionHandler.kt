/*
 * Routes actions and deep links for the proxy screen through YAppRouter and closes the given
 * activity when routing has moved on.
 */
package com.selmetec.youla.main.start

import android.content.Intent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.activity.BaseActivity

class InfoActivityProxyActionHandler internal constructor(
    private val activity: BaseActivity,
    private val appRouter: YAppRouter,
) : ProxyActionHandler {

    override fun handleAction(action: Action) {
        appRouter.handleAction(action)
        // Close this proxy screen once the action is handled by another activity
        appRouter.actionHandler.handlerContextHolder.checkAndRun(
            {
                // The check passes for any handler context other than an InfoActivity.
                it !is InfoActivity
            },
            {
                activity.finish()
            }
        )
    }

    override fun redirectDeepLinkToMain(intent: Intent) {
        // Unlike handleAction, this path finishes the activity unconditionally after passing the
        // intent to the router.
        appRouter.handleDeepLinkIntent(intent)
        activity.finish()
    }

}
