/*
 * Parcelable display state built by the interactor: a preformatted balance string plus flags
 * choosing which wallet state to show.
 */
package com.selmetec.youla.wallet.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletProfile(
        val balance: String,
        val isBalancePositive: Boolean,
        val isShowBalance: Boolean,
        val isShowProgress: Boolean,
        val isShowError: Boolean,
        val isNeedStatusExplanation: Boolean
) : Parcelable
