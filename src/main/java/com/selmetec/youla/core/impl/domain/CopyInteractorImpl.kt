/*
 * Copies plain text to the system clipboard and, on older Android versions, confirms the copy with
 * a short toast.
 */
package com.selmetec.youla.core.impl.domain

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.selmetec.youla.domain.interactor.CopyInteractor
import javax.inject.Inject

class CopyInteractorImpl @Inject constructor(
    private val application: Application
) : CopyInteractor {

    /**
     * Resolved once at construction from the application context, so it stays valid beyond any
     * single activity.
     */
    private val clipboardManager: ClipboardManager =
        application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun copy(copyLabel: String?, copyText: String, toastMessage: String?) {
        val clip = ClipData.newPlainText(copyLabel, copyText)
        clipboardManager.setPrimaryClip(clip)
        // Through S_V2 (API 32) the toast is shown when a message is given; from Android 13 the
        // system shows its own copy confirmation, so the toast is skipped there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && toastMessage != null) {
            Toast.makeText(application, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
