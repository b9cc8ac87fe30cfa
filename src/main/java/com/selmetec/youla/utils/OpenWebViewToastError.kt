/*
 * A Runnable that shows a short toast with the open-link error string; post it to a thread that is
 * able to show toasts.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.widget.Toast

import com.selmetec.youla.R

class OpenWebViewToastError(private val context: Context) : Runnable{
    override fun run() {
        Toast.makeText(context, context.getString(R.string.error_open_link), Toast.LENGTH_SHORT).show()
    }
}
