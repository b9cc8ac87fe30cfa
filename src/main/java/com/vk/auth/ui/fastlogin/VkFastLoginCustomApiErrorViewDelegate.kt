/*
 * Shows fullscreen API errors as a modal bottom sheet only once the soft keyboard is out of the
 * way. showFullscreenError hides the keyboard and schedules showWhenKeyboardHidden on the
 * main-thread handler. That method reposts itself until the keyboard is neither animating nor
 * visible, or until the wait limit passes, and then calls showFullscreenSheet.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.fullscreen.FullscreenErrorView
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.DynamicContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.NoPeekFullscreenSnapStrategy
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.superapp.ext.styledSak

internal class VkFastLoginCustomApiErrorViewDelegate(
    context: Context,
    onDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { },
    val hideKeyboard: () -> Unit
) : DefaultCommonApiErrorViewDelegate(context, onDismissListener) {

    private val handler = Handler(Looper.getMainLooper())
    private val showDelayMillis = 300L
    private val maxWaitMillis = 2000L

    override fun showFullscreenError(data: UiErrorData.Fullscreen) {
        hideKeyboard.invoke()
        // The start time is taken when the first check runs, 300 ms after this call, so the wait
        // limit counts from there.
        handler.postDelayed({ showWhenKeyboardHidden(System.currentTimeMillis(), data) }, showDelayMillis)
    }

    private fun showWhenKeyboardHidden(
        startElapsedMs: Long,
        data: UiErrorData.Fullscreen
    ) {
        val elapsed = System.currentTimeMillis() - startElapsedMs
        val isAnimating = KeyboardUtils.isAnimating()
        // Walk wrapped contexts up to the hosting activity.
        var activityContext: Context = context
        // Stops at the first FragmentActivity or at a context that is not a wrapper; if no
        // activity is found, the IME counts as hidden.
        while (activityContext !is FragmentActivity && activityContext is ContextWrapper) {
            activityContext = activityContext.baseContext
        }
        val isImeVisible = (activityContext as? FragmentActivity)
            ?.window
            ?.decorView
            ?.let(ViewCompat::getRootWindowInsets)
            ?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
        val keyboardHidden = !isAnimating && !isImeVisible
        if (keyboardHidden) {
            showFullscreenSheet(data)
            return
        }
        // Worked timing: checks run at elapsed 0, 300, 600 ms and so on. If the keyboard stays up,
        // the check at 2100 ms is the first one past 2000 and shows the sheet anyway, about 2.4 s
        // after the original call.
        if (elapsed >= maxWaitMillis) {
            showFullscreenSheet(data)
            return
        }
        handler.postDelayed(
            { showWhenKeyboardHidden(startElapsedMs, data) },
            showDelayMillis
        )
    }

    private fun showFullscreenSheet(data: UiErrorData.Fullscreen) {
        var dialog: ModalBottomSheet? = null
        // dialog is still null when this view is built; the close callback reads it later, after
        // show has assigned it.
        val sheetView = FullscreenErrorView(context, data) {
            dialog?.dismissAllowingStateLoss()
        }
        val builder = ModalBottomSheet.Builder(context).styledSak()
            .setHandleToolbar(false)
            .setOnDismissListener(onDismissListener)
            .setCancelableOnSwipe(false)
        if (Screen.isTabletUI(context)) {
            builder.fullScreen(DynamicContentSnapStrategy())
                .setView(sheetView, false)
        } else {
            builder.setExpandedOnAppear(true)
                .setView(sheetView, true)
                .fullScreen(NoPeekFullscreenSnapStrategy())
        }
        dialog = builder.show("FullscreenErrorView")
    }
}
