/*
 * Contract for loading a list of profile payment items for given params.
 */
package com.selmetec.youla.repository.profile

import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.YParams

import io.reactivex.Single

interface ProfilePaymentsRepository {
    fun getProfilePayments(params: YParams): Single<List<ProfilePaymentItem>>
}
