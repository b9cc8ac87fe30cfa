/*
 * Holds a wallet's state as a parcelable value. Every field has a default, so Wallet() yields a
 * NEW wallet with empty strings and zero numbers. The helper methods sort the status into groups.
 */
package com.selmetec.youla.wallet.common.data.models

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
    val createdAt: Long = 0L
) : Parcelable {

    fun isAwaitRequisites(): Boolean {
        return status == Status.REQUISITES_NONE || status == Status.NEW
    }

    fun isActive(): Boolean {
        return status == Status.ACTIVE
    }

    /**
     * ONBOARDING falls into none of the three helper groups, while each other status falls into
     * exactly one.
     */
    fun isNeedStatusExplanation(): Boolean {
        return status == Status.REQUISITES_PENDING ||
                status == Status.REQUISITES_ERROR ||
                status == Status.REQUISITES_REJECTED
    }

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
