/*
 * Keeps at most one live toast. Each show cancels the previous toast, then stores the new one so
 * that cancelToast can dismiss it.
 */
package com.selmetec.youla.utils.delegates

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

class ToastDelegateImpl(private val context : Context) : ToastDelegate {

    /**
     * The last toast shown; it stays set after cancelToast.
     */
    private var currentToast : Toast? = null

    override fun showToast(@StringRes messageResId: Int) {
        val message = context.getString(messageResId)
        // Goes through the text overload, so a resource message is always shown with LENGTH_LONG.
        showToast(message)
    }

    override fun showToast(messageId: Int, duration: Int) {
        cancelToast()

        val toast = Toast.makeText(context, messageId, duration)
        toast.show()

        currentToast = toast
    }

    override fun showToast(message: CharSequence?) {
        // A null message shows nothing and leaves any current toast on screen.
        message ?: return

        cancelToast()

        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.show()

        currentToast = toast
    }

    override fun showToast(message: CharSequence?, gravity: Int, offsetX: Int, offsetY: Int) {
        message ?: return

        cancelToast()

        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG).apply {
            setGravity(gravity, offsetX, offsetY)
        }

        toast.show()

        currentToast = toast
    }

    override fun cancelToast() {
        // Does nothing before the first toast is shown; it does not reset the field.
        currentToast?.cancel()
    }
}
