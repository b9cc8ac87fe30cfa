/*
 * DialogFragment helpers that deliver a result and optionally dismiss. Every path ends in
 * sendResult, which gives the target fragment priority and only reaches the activity when no
 * target fragment is set.
 */
package ru.am.kutils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.am.kutils.keyvalue.BundlePair
import ru.am.kutils.keyvalue.bundleOf

/**
 * Sends RESULT_CANCELED with no intent, then dismisses.
 */
fun DialogFragment.cancel() {
    this.closeWithResult(targetRequestCode, Activity.RESULT_CANCELED)
}

inline fun DialogFragment.closeWithResult(vararg pairs: BundlePair) {
    closeWithResult(bundleOf(*pairs))
}

/**
 * The result is sent before dismiss, so the receiver gets it while the dialog is still attached.
 */
inline fun DialogFragment.closeWithResult(extras: Bundle) {
    val requestCode = targetRequestCode
    sendResult(requestCode, Activity.RESULT_OK, Intent().apply { putExtras(extras) })
    dismiss()
}

inline fun DialogFragment.sendResult(extras: Bundle) {
    val requestCode = targetRequestCode
    sendResult(requestCode, Activity.RESULT_OK, Intent().apply { putExtras(extras) })
}

inline fun DialogFragment.closeWithResult(requestCode: Int, resultCode: Int, intent: Intent? = null) {
    sendResult(requestCode, resultCode, intent)
    dismiss()
}

inline fun DialogFragment.sendResult(vararg pairs: BundlePair) {
    sendResult(bundleOf(*pairs))
}

fun DialogFragment.sendResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // A target fragment that is not a DialogResultListener still gets the result through
    // onActivityResult.
    targetFragment?.let {
        if (it is DialogResultListener)
            it.onDialogResult(requestCode, resultCode, intent)
        else
            it.onActivityResult(requestCode, resultCode, intent)
    } ?: activity?.let { activity ->
        if (activity is DialogResultListener)
            // An activity that does not implement DialogResultListener receives nothing.
            activity.onDialogResult(requestCode, resultCode, intent)
    }
}
