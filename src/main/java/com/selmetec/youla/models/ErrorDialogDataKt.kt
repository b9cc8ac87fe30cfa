/*
 * Moves ErrorDialogData in and out of an Intent under a single extra key. This lets an error
 * dialog's content travel between screens.
 */
@file:JvmName("ErrorDialogDataKt")

package com.selmetec.youla.models

import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent

fun Intent?.toErrorDialogData(): ErrorDialogData? {
    // A null intent, or one without the extra, yields null.
    return if (this?.hasExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA) == true) {
        getParcelableExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA)
    } else {
        null
    }
}

fun ErrorDialogData.toIntent(): Intent {
    // Writes to a new empty Intent, not into an existing one.
    return Intent().also { it.putExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA, this) }
}
