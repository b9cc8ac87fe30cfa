/*
 * Contract for showing a dialog after a permission is permanently denied, with callbacks for both
 * choices.
 */
package com.selmetec.youla.utils.delegates

import androidx.annotation.StringRes

interface DialogPermissionDeniedForeverDelegate {
    fun showPermissionDeniedForeverDialog(@StringRes titleId: Int, @StringRes messageId: Int, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit)
}
