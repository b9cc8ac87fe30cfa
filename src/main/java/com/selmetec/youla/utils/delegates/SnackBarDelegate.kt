/*
 * Contract for a snackbar shown on an anchor view with one action button and accept/cancel
 * callbacks.
 */
package com.selmetec.youla.utils.delegates

import android.view.View
import androidx.annotation.StringRes

interface SnackBarDelegate {

    fun displaySnackBarAction(message: CharSequence, anchor: View, @StringRes actionRes: Int, accept: () -> Unit, cancel: () -> Unit)
}
