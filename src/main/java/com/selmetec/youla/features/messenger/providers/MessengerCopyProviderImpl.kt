/*
 * Copies a message to the clipboard by running a CopyIntent that carries the text and a localized
 * confirmation toast. The Context given at construction is used for both the string lookup and the
 * execution.
 */
package com.selmetec.youla.features.messenger.providers

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.R
import com.selmetec.youla.messenger.providers.MessengerCopyProvider
import com.selmetec.youla.presentation.intent.CopyIntent

@StabilityInferred(parameters = 0)
class MessengerCopyProviderImpl(
    private val context: Context
): MessengerCopyProvider {

    override fun copy(message: String) {
        val onCopyToastMessage = context.getString(R.string.x_copy_to_clipboard)
        CopyIntent()
            .withExtraText(message)
            .withToastMessage(onCopyToastMessage)
            .execute(context)
    }
}
