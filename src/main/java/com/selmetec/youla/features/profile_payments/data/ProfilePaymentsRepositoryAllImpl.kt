/*
 * Repository for the full payment list. It only supplies the path and delegates loading to the
 * base class.
 */
package com.selmetec.youla.features.profile_payments.data

import com.selmetec.youla.domain.provider.MyUserIdProvider
import io.reactivex.Single

class ProfilePaymentsRepositoryAllImpl(
    private val userIdProvider: MyUserIdProvider,
    private val api: BaseProfilePaymentsApi
): BaseProfilePaymentsRepository(api) {

    /**
     * Rebuilt on every access from the current user id. A user id of 42 gives
     * "users/42/profile/payments".
     */
    override val loadUrl: String
        get() = "users/".plus(userIdProvider.value).plus("/profile/payments")

    override fun getProfilePayments(params: Map<String, String>): Single<List<ProfilePaymentItem>> = loadProfilePaymentsItems(params)

}
