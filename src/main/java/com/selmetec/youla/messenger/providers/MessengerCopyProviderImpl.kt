/*
 * Hands a message to CopyIntent as its extra text, with the localized text_copied string as the
 * toast message, and executes it with the stored context.
 */
package com.selmetec.youla.messenger.providers

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.intent.CopyIntent

class MessengerCopyProviderImpl(private val context: Context) : MessengerCopyProvider {

    override fun copy(message: String) {
        val copiedText = context.getString(R.string.text_copied)
        CopyIntent().apply {
            withExtraText(message)
            withToastMessage(copiedText)
            execute(context)
        }
    }

}
