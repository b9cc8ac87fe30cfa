/*
 * Holds four wallet screen flags as a Parcelable, so they can be passed through Android bundles.
 * The nested builder sets the same flags through chained setters.
 */
package com.selmetec.youla.wallet.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletActivityConfig(
    val forcedShowFillUpPopup: Boolean = false,
    val isFromPayment: Boolean = false,
    val isBalanceScreenEnabled: Boolean = true,
    val isRequisitesScreenEnabled: Boolean = true
) : Parcelable {
    /**
     * Builder defaults match the constructor defaults, so build() with no setters equals
     * WalletActivityConfig(). Each setter returns the builder through apply, which allows
     * chaining.
     */
    class Builder {
        private var forcedShowFillUpPopup = false
        private var fromPayment = false
        private var balanceScreenEnabled = true
        private var requisitesScreenEnabled = true

        fun setForcedShowFillUpPopup(needForcedShow: Boolean) = apply {
            forcedShowFillUpPopup = needForcedShow
        }

        fun setFromPayment(isPayment: Boolean) = apply {
            fromPayment = isPayment
        }

        fun setBalanceScreenEnabled(isEnabled: Boolean) = apply {
            balanceScreenEnabled = isEnabled
        }

        fun setRequisitesScreenEnabled(isEnabled: Boolean) = apply {
            requisitesScreenEnabled = isEnabled
        }

        /**
         * Arguments are passed by position, so their order must follow the constructor's.
         */
        fun build() = WalletActivityConfig(
            forcedShowFillUpPopup,
            fromPayment,
            balanceScreenEnabled,
            requisitesScreenEnabled
        )
    }
}
