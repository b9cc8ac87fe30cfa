/*
 * Builds the Intent that opens the wallet activity for a given configuration, which defaults to a
 * new WalletActivityConfig. It has no parameters of its own to fill or validate.
 */
package com.selmetec.youla.wallet.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.wallet.common.activity.createWalletActivityIntent
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig

class WalletIntent(
    private val config: WalletActivityConfig = WalletActivityConfig()
) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return createWalletActivityIntent(context, config)
    }
}
