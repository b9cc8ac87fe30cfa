/*
 * Runs a GET for a list of profile payments and parses the list from the response's "data" field.
 */
package com.selmetec.youla.features.profile_payments.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class BaseProfilePaymentsApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {
    /**
     * url is appended to apiUrlProvider.value with no separator inserted, so callers pass a
     * relative path such as "users/42/profile/payments".
     */
    fun getProfilePaymentItems(url: String, params: Map<String, String>): Single<List<ProfilePaymentItem>> =
        requestManager.executeSingle(apiUrlProvider.value.plus(url).toUrl(params).get(), object: TypeToken<List<ProfilePaymentItem>>(){}, "data")
}
