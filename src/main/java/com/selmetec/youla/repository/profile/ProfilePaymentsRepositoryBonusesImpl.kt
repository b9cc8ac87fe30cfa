/*
 * Loads the current user's bonus payments by pointing the shared base loader at the payments
 * "bonus" path.
 */
package com.selmetec.youla.repository.profile

import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager

import io.reactivex.Single

class ProfilePaymentsRepositoryBonusesImpl(requestManager: YRequestManager) : BaseProfilePaymentsRepository(requestManager) {
    override val loadUrl: String
        get() = "users/${requestManager.userId}/profile/payments/bonus"

    override fun getProfilePayments(params: YParams): Single<List<ProfilePaymentItem>> {
        return loadProfilePaymentsItems(params)
    }

}
