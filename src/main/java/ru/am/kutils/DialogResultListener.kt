/*
 * Callback that receives a dialog's request code, result code and optional data Intent.
 */
package ru.am.kutils

import android.content.Intent

interface DialogResultListener {
    fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?)
}
