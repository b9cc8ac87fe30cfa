/*
 * Wraps the wallet activity configuration that WalletActivityResultContract launches with.
 */
package com.selmetec.youla.wallet.intent

import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig

class WalletInputData(val config: WalletActivityConfig)
