/*
 * Shows and hides a Snackbar for an activity, keeping the latest one in the snackbar field so
 * hideSnackBar can dismiss it. showSnackBar hides the stock message text and inserts a custom
 * TextView of up to three lines at the front of the snackbar's content row. When a retry listener
 * is given, it narrows that text to leave room for the action button.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selmetec.youla.R
import com.selmetec.youla.utils.ScreenUtils
import com.google.android.material.snackbar.Snackbar

class YSnackbarDelegate(private val activity: Activity) {

    var snackbar: Snackbar? = null

    fun hideSnackBar() {
        // Dismisses only when a snackbar exists and is on screen, and otherwise does nothing.
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
        }
    }

    @SuppressLint("RestrictedApi")
    @JvmOverloads
    fun showSnackBar(message: String?,
                     rootView: View?,
                     actionClickListener: View.OnClickListener?,
                     duration: Int = Snackbar.LENGTH_INDEFINITE) {
        // A null rootView or message throws here. Each call replaces the stored snackbar, so an
        // earlier one still on screen can no longer be reached by hideSnackBar.
        snackbar = Snackbar.make(rootView!!, message!!, duration)
                .setActionTextColor(ContextCompat.getColor(activity, R.color.grey_blue_50))
        val haveTextButton = actionClickListener != null
        val layout = snackbar!!.view as Snackbar.SnackbarLayout
        // The stock text view is hidden and replaced by a custom multi-line one
        val textView = layout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.maxLines = 1
        // The stock view is made invisible rather than gone, so it still takes up its space in the
        // layout.
        textView.visibility = View.INVISIBLE
        val view = activity.layoutInflater.inflate(R.layout.snack_bar_message, null) as TextView
        view.text = message
        // With a retry listener, the text gets the screen width minus dpToPx(132); without one, it
        // may span the full screen width.
        view.maxWidth = ScreenUtils.getScreenWidthInPx(activity) - if (haveTextButton) ScreenUtils.dpToPx(132) else 0
        view.height = ScreenUtils.dpToPx(56)
        view.gravity = Gravity.CENTER_VERTICAL
        view.maxLines = 3
        val parent = layout.getChildAt(0) as ViewGroup
        // Index 0 places the custom text before the action button in the snackbar's first child
        // row.
        parent.addView(view, 0)
        if (actionClickListener != null) {
            snackbar!!.setAction(R.string.retry, actionClickListener)
        }
        snackbar!!.show()
    }
}
