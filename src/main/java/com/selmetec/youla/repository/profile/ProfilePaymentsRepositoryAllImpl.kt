/*
 * Loads every profile payment for the current user by pointing the shared base loader at the
 * general payments path.
 */
package com.selmetec.youla.repository.profile

import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager

import io.reactivex.Single

class ProfilePaymentsRepositoryAllImpl(requestManager: YRequestManager) : BaseProfilePaymentsRepository(requestManager) {

    override fun getProfilePayments(params: YParams): Single<List<ProfilePaymentItem>> {
        return loadProfilePaymentsItems(params)
    }

    override val loadUrl: String
        get() = "users/${requestManager.userId}/profile/payments"

}
