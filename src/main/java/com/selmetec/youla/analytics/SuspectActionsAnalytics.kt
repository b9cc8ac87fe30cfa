/*
 * Tracks suspect-action dialogs: the shown event, confirm clicks, and the phone-confirmed dialog.
 * The product id is nullable.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.model.SuspectAction

interface SuspectActionsAnalytics {
    fun phoneConfirmedDialogShown(source: Source)
    fun dialogShown(source: Source, productId: String?, suspectAction: SuspectAction)
    fun dialogConfirmClick(
        source: Source,
        productId: String?,
        suspectAction: SuspectAction
    )
}
