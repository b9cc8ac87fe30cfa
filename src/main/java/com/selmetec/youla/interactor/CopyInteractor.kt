/*
 * Puts plain text on the system clipboard and can confirm it with a short toast.
 */
package com.selmetec.youla.interactor

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import javax.inject.Inject

class CopyInteractor @Inject constructor(private val app: Application) {
    /**
     * The clipboard service is looked up once, at construction, from the application context, and
     * each copy reuses it.
     */
    private val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copy(copyLabel: String?, copyText: String, toastMessage: String?) {
        val clip = ClipData.newPlainText(copyLabel, copyText)
        clipboard.primaryClip = clip
        // A null toastMessage skips the toast, but the clip is still set.
        toastMessage?.let {
            Toast.makeText(app, it, Toast.LENGTH_SHORT).show()
        }
    }
}
