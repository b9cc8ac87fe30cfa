/*
 * Runs a progress dialog whose every UI step is posted to the given handler. The constructor posts
 * dialog creation first, so the dialog is null until that message runs, and later posts from the
 * same handler run after it. Later posts cover show, binding a Disposable to user cancellation,
 * and dismissal. cancel drops every pending message on the handler, including a delayed show,
 * before posting the dismissal.
 */
package com.vk.core.extensions

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import com.vk.log.L
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("DEPRECATION")
internal class ProgressDialogHelper(
    activity: Activity,
    private val handler: Handler,
    messageRes: Int,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean,
) {

    private var dialog: ProgressDialog? = null

    init {
        handler.post { createDialog(activity, messageRes, cancelable, canceledOnTouchOutside) }
    }

    private fun createDialog(
        activity: Activity,
        messageRes: Int,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
    ) {
        dialog = ProgressDialog(activity).apply {
            setMessage(activity.resources.getString(messageRes))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    }

    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
        // Clearing the field makes any later show or bind a no-op.
        dialog = null
    }

    fun cancel() {
        runCatching {
            // Removes a pending delayed show so the dialog cannot appear after cancel.
            handler.removeCallbacksAndMessages(null)
            handler.post { dismissDialog() }
        }
    }

    fun bindDisposable(disposable: Disposable) {
        // Off the main thread, or before creation has run, the bind is posted so it lands behind
        // the creation message.
        if (Looper.myLooper() != Looper.getMainLooper() || dialog == null) {
            handler.post { bindDisposableDeferred(disposable) }
        } else {
            attachDisposeOnCancel(disposable)
        }
    }

    private fun bindDisposableDeferred(disposable: Disposable) {
        attachDisposeOnCancel(disposable)
    }

    @UiThread
    private fun attachDisposeOnCancel(disposable: Disposable) {
        // Only user cancellation (back key, or outside touch when enabled) disposes; a plain
        // dismiss through cancel does not.
        dialog?.setOnCancelListener { disposeOnCancel(disposable, it) }
    }

    private fun disposeOnCancel(disposable: Disposable, @Suppress("UNUSED_PARAMETER") it: DialogInterface) {
        disposable.dispose()
    }

    fun show(delayMillis: Long) {
        try {
            if (delayMillis > 0) {
                handler.postDelayed({ showAfterDelay() }, delayMillis)
            } else {
                handler.post { showPosted() }
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun showAfterDelay() {
        showIfActive()
    }

    private fun showPosted() {
        showIfActive()
    }

    /**
     * Skips showing when the dialog was never created or already dismissed, when its context
     * yields no Activity, or when the Activity is finishing or destroyed.
     */
    private fun showIfActive() {
        val d = dialog ?: return
        val activity = d.context?.toActivitySafe() ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            d.show()
        } catch (t: RuntimeException) {
            L.e(t)
        }
    }
}
