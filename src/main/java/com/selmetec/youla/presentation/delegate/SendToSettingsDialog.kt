/*
 * Contract for a dialog that sends the user to settings; cancel defaults to the negative action,
 * and closing has a default that does nothing.
 */
package com.selmetec.youla.presentation.delegate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface SendToSettingsDialog {

    fun showSendToSettingsDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int?,
        @DrawableRes iconRes: Int? = null,
        onPositiveClick: () -> Unit = {},
        onNegativeClick: (() -> Unit)? = {},
        onCancelClick: (() -> Unit)? = onNegativeClick
    )

    /**
     * <b>Should be implemented</b>
     *
     * Close opened dialog
     */
    fun cancelDialog() {}
}
