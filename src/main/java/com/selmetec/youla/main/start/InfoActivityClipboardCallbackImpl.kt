/*
 * Carries out clipboard and loading requests against a BaseActivity. Copying puts the text on the
 * system clipboard as unlabeled plain text, shows the message as a toast, then finishes the
 * activity.
 */
package com.selmetec.youla.main.start

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.domain.provider.ClipboardCallback
import com.selmetec.youla.presentation.activity.BaseActivity

@StabilityInferred(parameters = 0)
class InfoActivityClipboardCallbackImpl(
    private val activity: BaseActivity,
) : ClipboardCallback {
    override fun copyTextToClipboard(text: CharSequence, message: String) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, text))
        activity.showToast(message)
        activity.finish()
    }

    override fun showLoading() {
        // When the activity is an InfoActivity, hiding this loader later finishes that screen.
        activity.showFullScreenLoading()
    }

    override fun finishActivity() {
        activity.finish()
    }
}
