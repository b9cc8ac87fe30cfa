/*
 * Holds a wallet's status, sums, links and creation time as a Parcelable value. Its defaults
 * describe a NEW, empty wallet, and its derived flags group statuses for callers.
 */
package com.selmetec.youla.wallet.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Wallet(
    val status: Status = Status.NEW,
    val id: String = "",
    val balance: Int = 0,
    val minSum: Int = 0,
    val recommendSum: Int = 0,
    val offerUrl: String = "",
    val email: String = "",
    val onBoardingUrl: String = "",
    val createdAt: Long = 0L,
) : Parcelable {
    val isActive get() = status == Status.ACTIVE
    /**
     * A NEW wallet also counts as awaiting requisites, the same as REQUISITES_NONE.
     */
    val isAwaitRequisites get() = status == Status.REQUISITES_NONE || status == Status.NEW
    /**
     * ONBOARDING matches none of the three flags, and ACTIVE matches only isActive.
     */
    val isNeedStatusExplanation get() = status == Status.REQUISITES_PENDING || status == Status.REQUISITES_ERROR || status == Status.REQUISITES_REJECTED

    enum class Status {
        ONBOARDING,
        NEW,
        REQUISITES_NONE,
        REQUISITES_PENDING,
        REQUISITES_ERROR,
        REQUISITES_REJECTED,
        ACTIVE
    }
}
