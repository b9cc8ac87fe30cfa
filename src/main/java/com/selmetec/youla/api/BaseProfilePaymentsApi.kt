/*
 * Fetches a list of profile payment items with one GET request whose path comes from the caller
 * and is appended to the API base URL.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class BaseProfilePaymentsApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun getProfilePaymentItems(url: String, params: Map<String, String>): Single<List<ProfilePaymentItem>> {
        // The caller's path is joined to the base by plain string concatenation. No slash is
        // inserted, so any separator must already be in one of the two parts.
        val urlString = apiUrlProvider.value + url
        val request = get(urlString.toUrl(params))
        return requestManager.executeSingle(request, object : TypeToken<List<ProfilePaymentItem>>() {}, "data")
    }
}
