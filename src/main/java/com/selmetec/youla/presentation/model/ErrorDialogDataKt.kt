/*
 * Moves ErrorDialogData into and out of an Intent extra under one shared key.
 */
@file:JvmName("ErrorDialogDataKt")

package com.selmetec.youla.presentation.model

import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent

/**
 * A null intent or a missing extra gives null instead of reading the parcelable.
 */
fun Intent?.toErrorDialogData() =
    this
        ?.takeIf { it.hasExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA) }
        ?.getParcelableExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA) as ErrorDialogData?

fun ErrorDialogData.toIntent(): Intent {
    val intent = Intent()
    intent.putExtra(YIntent.ExtraKeys.ERROR_DIALOG_EXTRA, this)
    return intent
}
