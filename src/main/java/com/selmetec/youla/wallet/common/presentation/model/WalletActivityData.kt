/*
 * Carries a wallet, its screen configuration and a flag for whether the screen was already shown,
 * all mutable and passable as a Parcelable.
 */
package com.selmetec.youla.wallet.common.presentation.model

import android.os.Parcelable
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties, so these three fields are
 * what gets written and restored.
 */
@Parcelize
class WalletActivityData(
    var wallet: Wallet? = null,
    var config: WalletActivityConfig = WalletActivityConfig(),
    var isScreenShowed: Boolean = false
) : Parcelable
