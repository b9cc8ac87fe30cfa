/*
 * Shows and hides a snackbar for an activity, replacing the standard message text with a custom
 * inflated TextView of up to three lines. The last snackbar made is kept in a field so
 * hideSnackBar can dismiss it if it is still shown.
 */
package com.selmetec.youla.activities

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.utils.ScreenUtils
import com.google.android.material.snackbar.Snackbar
import com.vk.lists.R

class YSnackbarDelegate(private val activity: Activity) {

    var snackbar: Snackbar? = null

    fun hideSnackBar() {
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
        }
    }

    @JvmOverloads
    fun showSnackBar(message: String?, rootView: View?, actionClickListener: View.OnClickListener?, duration: Int = Snackbar.LENGTH_INDEFINITE) {
        // Both rootView and message must be non-null, or the assertions throw.
        snackbar = Snackbar.make(rootView!!, message!!, duration)
        // action text color resource
        snackbar!!.setActionTextColor(ContextCompat.getColor(activity, 2131100076))
        val withAction = actionClickListener != null
        val snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 1
        // INVISIBLE hides the standard text but keeps its space in the layout.
        textView.visibility = View.INVISIBLE
        val customLayout = activity.getLayoutInflater().inflate(com.selmetec.youla.R.layout.snack_bar_message, null) as TextView
        customLayout.text = message
        var padding = 0
        if (withAction) {
            // When an action is shown, 132dp of width is left free for the button.
            padding = ScreenUtils.dpToPx(132)
        }
        // For example, if dpToPx(132) gives 396 on a 1080px-wide screen, the message is limited to
        // 684px.
        val maxWidth = ScreenUtils.getScreenWidthInPx(activity) - padding
        customLayout.maxWidth = maxWidth
        customLayout.height = ScreenUtils.dpToPx(56)
        customLayout.gravity = Gravity.CENTER_VERTICAL
        customLayout.maxLines = 3
        val parent = snackbarLayout.getChildAt(0) as ViewGroup
        // Index 0 places the custom text before the existing children of the snackbar's content
        // layout.
        parent.addView(customLayout, 0)
        if (withAction) {
            // The retry action is added only when a listener was given.
            snackbar!!.setAction(com.vk.search.R.string.retry, actionClickListener)
        }
        snackbar!!.show()
    }
}
