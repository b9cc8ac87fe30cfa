/*
 * Dialog click listener that dismisses its dialog whichever button was pressed.
 */
package com.selmetec.youla.actions

import android.content.DialogInterface

val DismissDialogListener = DialogInterface.OnClickListener { di, _ -> di.dismiss() }
