/*
 * Routes actions and deep links through the app router from a BaseActivity, then finishes that
 * activity. For actions, the finish is handed to the handler context holder under a filter.
 */
package com.selmetec.youla.proxy

import android.content.Intent
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.utils.AtomicHolder

class InfoActivityProxyActionHandler(
        private val activity: BaseActivity,
        private val appRouter: YAppRouter
) : ProxyActionHandler {

    override fun handleAction(action: Action) {
        appRouter.handleAction(action)
        // The filter accepts any activity except an InfoActivity. Whether finish actually runs
        // depends on checkAndRun applying that filter.
        appRouter.actionHandler.handlerContextHolder.checkAndRun(NotInfoActivityFilter, {
            activity.finish()
        })
    }

    override fun redirectDeepLinkToMain(intent: Intent) {
        // The deep link is handed to the router before this activity is finished.
        appRouter.handleDeepLinkIntent(intent)
        activity.finish()
    }

    /**
     * A stateless predicate: it is true for any BaseActivity that is not an InfoActivity.
     */
    private object NotInfoActivityFilter : (BaseActivity) -> Boolean {
        override fun invoke(act: BaseActivity): Boolean {
            return act !is InfoActivity
        }
    }

}
