/*
 * Sends the passkey-not-supported funnel event and shows a closable alert through a DialogShower.
 * The AuthView overload wraps its showDialog in a DialogShower and delegates. The close button and
 * both trailing callbacks invoke the optional screenCloser.
 */
package com.vk.auth.passkey

import android.content.Context
import com.vk.auth.base.AuthView
import com.vk.auth.common.R
import com.vk.registration.funnels.RegistrationFunnel

/**
 * Shows generic alert that passkey is not supported. Send corresponding funnel messages.
 */
fun DialogShower?.showPasskeyUnavailableDialog(context: Context, screenCloser: (() -> Unit)? = null) {
    // The event is sent even when the receiver is null, because it runs before the safe call.
    RegistrationFunnel.passkeyAlertKeysNotSupported()
    this?.showDialog(
        context.getString(R.string.vk_passkey_not_supported_on_device),
        context.getString(R.string.vk_passkey_try_another_device_or_restore),
        context.getString(R.string.vk_auth_accessibility_close),
        {
            // Only the close button also reports the return event before closing.
            RegistrationFunnel.proceedDialogReturnAlertKeysNotSupported()
            screenCloser?.invoke()
        },
        null,
        null,
        true,
        { screenCloser?.invoke() },
        { screenCloser?.invoke() },
    )
}

/**
 * Same alert shown through [AuthView], adapted to [DialogShower].
 */
fun AuthView?.showPasskeyUnavailableDialog(context: Context, screenCloser: (() -> Unit)? = null) {
    this?.let { DialogShower(it::showDialog).showPasskeyUnavailableDialog(context, screenCloser) }
}
