/*
 * Contract for a dialog that sends the user to app settings, with handlers for the positive,
 * negative and cancel actions; cancelDialog does nothing unless an implementer overrides it.
 */
package com.selmetec.youla.utils.delegates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface SendToSettingsDialog {
    /**
     * onCancelClick defaults to the negative handler, so cancelling acts like a negative click
     * unless a separate handler is given; passing null for onNegativeClick also makes the default
     * cancel handler null.
     */
    fun showSendToSettingsDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int?,
        @DrawableRes iconRes: Int? = null,
        onPositiveClick: () -> Unit = {},
        onNegativeClick: (() -> Unit)? = {},
        onCancelClick: (() -> Unit)? = onNegativeClick
    )

    fun cancelDialog() {

    }
}
