/*
 * Implements ProxyCallback on top of a BaseActivity and a YAppRouter. Each request from the proxy
 * manager becomes an activity UI call, a router call or an intent launch. Several of these paths
 * also close the activity.
 */
package com.selmetec.youla.proxy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.utils.AtomicHolder

class InfoActivityProxyCallbackImpl constructor(
    override val activity: BaseActivity,
    private val appRouter: YAppRouter
): ProxyCallback {

    /**
     * Puts the text on the system clipboard as an unlabelled plain-text clip, shows the message as
     * a toast, and only then closes the activity.
     */
    override fun copyTextToClipboard(text: CharSequence, message: String) {
        val clipBoard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipBoard.setPrimaryClip(clip)
        activity.showToast(message)
        activity.finish()
    }

    override fun executeIntent(intent: YIntent): Boolean {
        return intent.execute(activity)
    }

    override fun redirectDeepLinkToMain(data: Uri?) {
        //send appsFlyer deepLinkData
        AnalyticsManager.mAppsFlyerProxy.sendDeepLinkData(activity)
        //handle deepLink scheme
        appRouter.handleDeepLinkIntent(activity.intent)
        activity.finish()
    }

    override fun showLoading() {
        activity.showFullScreenLoading()
    }

    override fun hideLoadingAndFinish() {
        activity.hideFullScreenLoading()
    }

    override fun finishActivity() {
        activity.finish()
    }

    override fun handleAction(action: YAction) {
        appRouter.handleAction(action)
        // The finish is handed to the handler context holder along with a test that its context is
        // not an InfoActivity. Whether this screen closes therefore depends on that holder's check
        // and does not happen unconditionally.
        appRouter.actionHandler.handlerContextHolder.checkAndRun(
            { it !is InfoActivity },
            { activity.finish() }
        )
    }
}
