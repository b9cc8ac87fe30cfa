/*
 * Adapts a BaseActivity and a YAppRouter to ProxyCallback during app start. Deep links and actions
 * go to the router, and both finishing calls end the activity. Loading display, intent execution
 * and clipboard copying do nothing.
 */
package com.selmetec.youla.proxy

import android.net.Uri

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.YIntent

class AppInitActivityProxyCallbackImpl(override val activity: BaseActivity,
                                       private val appRouter: YAppRouter) : ProxyCallback {
    override fun showLoading() {

    }

    override fun redirectDeepLinkToMain(data: Uri?) {
        // The Uri argument is ignored, and the activity's own intent is routed instead.
        appRouter.handleDeepLinkIntent(activity.intent)
    }

    override fun hideLoadingAndFinish() {
        activity.finish()
    }

    override fun finishActivity() {
        activity.finish()
    }

    override fun handleAction(action: YAction?) {
        // Null and default actions both reach the router as null.
        val checkedAction = if (action == null || action.isDefault) null else action
        appRouter.tryToGetInApp(checkedAction)
    }

    override fun executeIntent(intent: YIntent): Boolean {
        return false
    }

    override fun copyTextToClipboard(text: CharSequence, message: String) {
        // do nothing
    }
}
