/*
 * Dialog click listener that dismisses its dialog, ignoring which button triggered it.
 */
package com.selmetec.youla.actions

import android.content.DialogInterface

val DismissSubscribeListener = DialogInterface.OnClickListener { di, _ -> di.dismiss() }
