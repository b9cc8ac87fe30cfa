/*
 * Carries out the clipboard callbacks against a BaseActivity: it copies text to the system
 * clipboard, shows a toast, finishes the activity or shows full-screen loading.
 */
package com.selmetec.youla.proxy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.selmetec.youla.activities.BaseActivity

class InfoActivityClipboardCallbackImpl(private val activity: BaseActivity) : ClipboardCallback {

    override fun copyTextToClipboard(text: CharSequence, message: String) {
        // The service is cast straight to ClipboardManager, and the plain-text clip is given no
        // label.
        activity.getSystemService(Context.CLIPBOARD_SERVICE)
                .let { it as ClipboardManager }
                .setPrimaryClip(ClipData.newPlainText(null, text))
        activity.showToast(message)
        // Copying always ends the activity, after the toast has been requested.
        activity.finish()
    }

    override fun finishActivity() {
        activity.finish()
    }

    override fun showLoading() {
        activity.showFullScreenLoading()
    }
}
