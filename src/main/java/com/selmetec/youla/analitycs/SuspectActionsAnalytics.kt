/*
 * Defines the analytics contract for the suspect-action dialog. Callers report when the dialog is
 * shown and when its confirm button is clicked, giving the product, action kind and verification
 * mode, and separately report when the phone-confirmed dialog is shown.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.dome.models.SuspectAction

interface SuspectActionsAnalytics {
    fun dialogShown(
            source: Source,
            productId: String?,
            suspectAction: SuspectAction,
            faceVerificationRequired: Boolean
    )
    fun dialogConfirmClick(
            source: Source,
            productId: String?,
            suspectAction: SuspectAction,
            faceVerificationRequired: Boolean
    )
    fun phoneConfirmedDialogShown(source: Source)
}
