/*
 * Exception built from a server JSON response: "detail" becomes the message, and status, alert and
 * title become properties. Missing keys yield 0 or empty strings through the opt getters. Both
 * public showAlert overloads go through one private builder that shows title and alert with an OK
 * button. Its listener either just dismisses the dialog, or dismisses it and then runs the
 * caller's Runnable.
 */
package com.selmetec.youla.exceptions

import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.selmetec.youla.core.R
import com.selmetec.youla.providers.AlertBuilderProvider
import org.json.JSONObject

class ServerDetailException(response: JSONObject) : Exception(response.optString("detail")) {

    val statusCode: Int
    val alert: String
    val title: String

    private val defaultCallback = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    }

    init {
        statusCode = response.optInt("status")
        alert = response.optString("alert")
        title = response.optString("title")
    }

    /**
     * False when the response lacked "alert", since optString then returns an empty string.
     */
    val isAlert: Boolean
        get() = !TextUtils.isEmpty(alert)

    fun showAlert(alertBuilderProvider: AlertBuilderProvider) {
        showAlert(alertBuilderProvider, defaultCallback)
    }

    fun showAlert(alertBuilderProvider: AlertBuilderProvider,
                  callback: Runnable) {
        showAlert(alertBuilderProvider, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            callback.run()
        })
    }

    private fun showAlert(
            alertBuilderProvider: AlertBuilderProvider,
            onClickListener: DialogInterface.OnClickListener
    ) {
        val builder: AlertDialog.Builder = alertBuilderProvider.provideAlertBuilder()
        builder.setTitle(title)
        builder.setMessage(alert)
        builder.setPositiveButton(R.string.ok, onClickListener)
        builder.create().show()
    }
}
