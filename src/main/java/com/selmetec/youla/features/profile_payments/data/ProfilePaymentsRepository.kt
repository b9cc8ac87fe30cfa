/*
 * Contract for loading one tab's list of payments, using query parameters supplied by the caller.
 */
package com.selmetec.youla.features.profile_payments.data

import io.reactivex.Single

interface ProfilePaymentsRepository {
    fun getProfilePayments(params: Map<String, String>): Single<List<ProfilePaymentItem>>
}
