/*
 * Defines the navigation requests that wallet screens can emit as a sealed set of RouteEvent
 * types, so a when over them can cover every case. Several types carry an optional
 * WalletActivityConfig that defaults to null.
 */
package com.selmetec.youla.wallet.common.domain.model

import android.net.Uri
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.wallet.common.data.models.Wallet

sealed class WalletRouteEvent : RouteEvent {

    class Invoice(val uri: Uri) : WalletRouteEvent()
    /**
     * SuspendBack and ShowEDIApplyForm carry no data. They are classes rather than objects, so
     * each emission is a new instance.
     */
    class SuspendBack : WalletRouteEvent()

    class Requisites(
            val wallet: Wallet,
            val isEditEnabled: Boolean = true,
            val config: WalletActivityConfig? = null
    ) : WalletRouteEvent()

    class ShowOnBoarding(
            val url: String,
            val requestCode: Int = -1,
            val config: WalletActivityConfig? = null
    ) : WalletRouteEvent()

    class Balance(val wallet: Wallet, val config: WalletActivityConfig? = null) : WalletRouteEvent()
    class ShowWebView(
            val url: String,
            val config: WalletActivityConfig? = null,
            val wallet: Wallet? = null
    ) : WalletRouteEvent()
    class ShowBillFormed(val email: String, val billNumber: String, val billUrl: String) : WalletRouteEvent()
    class ShowDocuments(val wallet: Wallet) : WalletRouteEvent()
    class ShowEDIApplyForm : WalletRouteEvent()
}
