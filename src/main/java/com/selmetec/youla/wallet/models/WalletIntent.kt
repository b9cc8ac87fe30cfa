/*
 * Wraps a wallet screen config in a YIntent and builds the target Intent from that config on each
 * request.
 */
package com.selmetec.youla.wallet.models

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.wallet.ui.createWalletActivityIntent

class WalletIntent(
    private val config: WalletActivityConfig = WalletActivityConfig()
) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        return createWalletActivityIntent(context, config)
    }

    /**
     * Left empty because the config supplies its own defaults.
     */
    override fun fillUpAndValidateParameters() {

    }
}
