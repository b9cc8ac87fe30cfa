/*
 * Lists the wallet flow's navigation requests as one sealed family of route events, each carrying
 * the data its screen needs; WalletRouter.accept maps each one to a fragment, an outside intent or
 * a back-stack change.
 */
package com.selmetec.youla.wallet.domain

import android.net.Uri
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.models.WalletActivityConfig

sealed class WalletRouteEvent : RouteEvent {
    class Balance(val wallet: Wallet, val config: WalletActivityConfig? = null) : WalletRouteEvent()
    class Requisites(val wallet: Wallet, val isEditEnabled: Boolean = true, val config: WalletActivityConfig? = null) : WalletRouteEvent()
    /**
     * Has no payload; the router only puts a marker on its tag stack, which changes how a later
     * back press is handled.
     */
    class SuspendBack : WalletRouteEvent()
    class Invoice(val uri: Uri) : WalletRouteEvent()
    class ShowWebView(val url: String, val config: WalletActivityConfig? = null, val wallet: Wallet? = null) : WalletRouteEvent()
    class ShowOnBoarding(val url: String, val requestCode: Int = -1, val config: WalletActivityConfig? = null) : WalletRouteEvent()
    class ShowDocuments(val wallet: Wallet) : WalletRouteEvent()
    class ShowBillFormed(val email: String, val billNumber: String, val billUrl: String) : WalletRouteEvent()
    class ShowPaperDocumentsByMailForm(val isEditMode: Boolean) : WalletRouteEvent()
    class ShowEDIApplyForm : WalletRouteEvent()
}
