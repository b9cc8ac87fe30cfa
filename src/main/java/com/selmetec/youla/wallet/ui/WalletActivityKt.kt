/*
 * Builds the intent that launches WalletActivity with its configuration.
 */
@file:JvmName("WalletActivityKt")

package com.selmetec.youla.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.wallet.models.WalletActivityConfig

/**
 * The config is stored in the extras under the simple name of WalletActivityConfig.
 */
fun createWalletActivityIntent(
        context: Context,
        config: WalletActivityConfig
): Intent = Intent(context, WalletActivity::class.java)
        .putExtras(
                Bundle().also { it.putParcelable(WalletActivityConfig::class.simpleName, config) }
        )
