/*
 * Shows and hides a full-screen loading dialog for an AppCompatActivity, running each request on
 * the main thread. A call made on the main thread acts at once; a call from any other thread posts
 * a Runnable to a main-looper Handler. When the post returns false, the request is kept in
 * pendingShow or pendingHide and retried in onResume. The delegate observes the activity lifecycle
 * from construction. In onDestroy it unregisters, removes posted runnables and dismisses the
 * dialog if one was ever created.
 */
package com.selmetec.youla.utils.delegates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.design.component.LoadingDialogComponent
import com.selmetec.youla.presentation.delegate.LoadingDelegate

class LoadingDelegateImpl(
        private val activity: AppCompatActivity
) : LoadingDelegate, DefaultLifecycleObserver {

    /**
     * The dialog, handler and runnables are built on first use, so a delegate that never shows
     * loading creates none of them.
     */
    private val dialogLazy: Lazy<Dialog> = lazy { createDialog() }
    private val handlerLazy: Lazy<Handler> = lazy { createHandler() }
    private val showRunnableLazy: Lazy<Runnable> = lazy { createShowRunnable() }
    private val hideRunnableLazy: Lazy<Runnable> = lazy { createHideRunnable() }

    private val dialog: Dialog by dialogLazy
    private val handler: Handler by handlerLazy
    private val showRunnable by showRunnableLazy
    private val hideRunnable by hideRunnableLazy

    private var pendingShow: Boolean = false
    private var pendingHide: Boolean = false

    /**
     * These flags become true when a runnable is created, not when it is posted. onDestroy checks
     * them so it does not create runnables just to remove them.
     */
    private var showScheduled: Boolean = false
    private var hideScheduled: Boolean = false

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun attachFullScreenLoadingCancelListener(listener: DialogInterface.OnCancelListener) {
        dialog.setOnCancelListener(listener)
    }

    override fun setFullScreenLoadingCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    override fun showFullScreenLoading(isShown: Boolean) {
        if (isShown) {
            showFullScreenLoading()
        } else {
            hideFullScreenLoading()
        }
    }

    override fun showFullScreenLoading() {
        val isRan = runShowOnMain()
        // A successful call resets pendingShow to false, so it cancels an earlier pending retry.
        pendingShow = !isRan
    }

    override fun hideFullScreenLoading() {
        val isRan = runHideOnMain()
        pendingHide = !isRan
    }

    /**
     * Retries run show then hide, so when both are pending the dialog ends up hidden.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (pendingShow) {
            val isRan = runShowOnMain()
            pendingShow = !isRan
        }
        if (pendingHide) {
            val isRan = runHideOnMain()
            pendingHide = !isRan
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        if (showScheduled) {
            handler.removeCallbacks(showRunnable)
        }
        if (hideScheduled) {
            handler.removeCallbacks(hideRunnable)
        }
        // isInitialized avoids building a dialog only to dismiss it.
        if (dialogLazy.isInitialized()) {
            dismissDialog()
        }
    }

    private fun runHideOnMain(): Boolean {
        // Comparing loopers detects the main thread; Handler.post returns false when the looper
        // cannot take the message, which sets the pending flag.
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            hideRunnable.run()
            true
        } else {
            handler.post(hideRunnable)
        }
    }

    private fun runShowOnMain(): Boolean {
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run()
            true
        } else {
            handler.post(showRunnable)
        }
    }

    private fun createShowRunnable(): Runnable {
        showScheduled = true
        return Runnable {
            showDialog()
        }
    }

    private fun createHideRunnable(): Runnable {
        hideScheduled = true
        return Runnable {
            dismissDialog()
        }
    }

    private fun showDialog() {
        // A finishing activity gets no dialog.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    private fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun createDialog(): Dialog = LoadingDialogComponent(activity)
    /**
     * The handler is bound to the application's main looper, so posted runnables run on the UI
     * thread whichever thread posts them.
     */
    private fun createHandler(): Handler = Handler(activity.application.mainLooper)
}
