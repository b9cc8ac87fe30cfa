/*
 * Holds the options for opening the wallet screen as a parcelable value with defaults. A fluent
 * builder sets each option, and every setter returns the same builder so calls can be chained
 * before build().
 */
package com.selmetec.youla.wallet.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable implementation is generated from the four constructor properties, so only those
 * values are written to a Parcel.
 */
@Parcelize
class WalletActivityConfig(
        val forcedShowFillUpPopup: Boolean = false,
        val isFromPayment: Boolean = false,
        val isBalanceScreenEnabled: Boolean = true,
        val isRequisitesScreenEnabled: Boolean = true
) : Parcelable {
    /**
     * Starts from the constructor's own defaults (popup and payment off, both screens on), so
     * Builder().build() gives the same values as WalletActivityConfig().
     */
    class Builder {
        private var forcedShowFillUpPopup: Boolean = false
        private var fromPayment: Boolean = false
        private var requisitesScreenEnabled: Boolean = true
        private var balanceScreenEnabled: Boolean = true

        fun setBalanceScreenEnabled(isEnabled: Boolean): Builder {
            this.balanceScreenEnabled = isEnabled
            return this
        }

        fun setRequisitesScreenEnabled(isEnabled: Boolean): Builder {
            this.requisitesScreenEnabled = isEnabled
            return this
        }

        fun setForcedShowFillUpPopup(needForcedShow: Boolean): Builder {
            this.forcedShowFillUpPopup = needForcedShow
            return this
        }

        fun setFromPayment(isPayment: Boolean): Builder {
            this.fromPayment = isPayment
            return this
        }

        /**
         * Copies the current flags into a new config, so later setter calls on this builder leave
         * configs already built unchanged.
         */
        fun build(): WalletActivityConfig {
            return WalletActivityConfig(
                forcedShowFillUpPopup = forcedShowFillUpPopup,
                isFromPayment = fromPayment,
                isBalanceScreenEnabled = balanceScreenEnabled,
                isRequisitesScreenEnabled = requisitesScreenEnabled
            )
        }
    }
}
