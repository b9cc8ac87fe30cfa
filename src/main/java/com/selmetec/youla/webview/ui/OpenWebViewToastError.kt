/*
 * A Runnable that, when run, shows a short toast with the link-opening error string, using the
 * given context.
 */
package com.selmetec.youla.webview.ui

import android.content.Context
import android.widget.Toast
import com.selmetec.youla.webview.R

class OpenWebViewToastError(
    private val context: Context,
) : Runnable {

    override fun run() {
        Toast.makeText(context, context.getString(R.string.error_open_link), Toast.LENGTH_SHORT).show()
    }
}
