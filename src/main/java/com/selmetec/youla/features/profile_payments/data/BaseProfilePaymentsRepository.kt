/*
 * Shares request logic across payment repositories: each subclass supplies loadUrl, and
 * loadProfilePaymentsItems sends it with the params through the shared API.
 */
package com.selmetec.youla.features.profile_payments.data

import io.reactivex.Single

abstract class BaseProfilePaymentsRepository(
    private val api: BaseProfilePaymentsApi
): ProfilePaymentsRepository {

    abstract val loadUrl: String

    protected fun loadProfilePaymentsItems(params: Map<String, String>): Single<List<ProfilePaymentItem>> = api.getProfilePaymentItems(loadUrl, params)
}
