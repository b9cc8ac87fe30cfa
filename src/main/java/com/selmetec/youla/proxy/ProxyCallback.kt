/*
 * The interface through which ProxyActivityManager drives its host screen. It covers UI feedback,
 * intent execution, deep-link forwarding, clipboard copying and finishing, plus action handling
 * inherited from ActionHandler.
 */
package com.selmetec.youla.proxy

import android.net.Uri
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.main.ActionHandler
import com.selmetec.youla.intent.YIntent

interface ProxyCallback : ActionHandler {
    val activity: BaseActivity
    fun redirectDeepLinkToMain(data: Uri?)
    fun executeIntent(intent: YIntent): Boolean
    fun showLoading()
    fun hideLoadingAndFinish()
    fun copyTextToClipboard(text: CharSequence, message: String)
    fun finishActivity()
}
