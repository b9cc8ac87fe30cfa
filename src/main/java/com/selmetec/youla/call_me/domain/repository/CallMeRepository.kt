/*
 * Builds one request parameter from the phone, name, optional category slug and optional source
 * number, then returns the API's Completable for sending it.
 */
package com.selmetec.youla.call_me.domain.repository

import com.selmetec.youla.call_me.data.CallMeApi
import com.selmetec.youla.call_me.domain.model.CallMeRequestParam
import io.reactivex.Completable
import javax.inject.Inject

class CallMeRepository @Inject constructor(
    private val api: CallMeApi
) {
    fun sendCallMeRequest(
        phone: String,
        name: String,
        categorySlug: String?,
        sipUniSource: Int?
    ): Completable {
        val callMeRequestParam = CallMeRequestParam(phone, name, categorySlug, sipUniSource)
        return api.sendCallMeRequest(callMeRequestParam)
    }
}
