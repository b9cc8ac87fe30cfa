/*
 * Wraps CallMeApi for callers that hold a phone, a name and an optional category slug, packing
 * them into CallMeRequestParam in that order.
 */
package com.selmetec.youla.data.repository

import com.selmetec.youla.data.api.CallMeApi
import com.selmetec.youla.models.domain.CallMeRequestParam
import io.reactivex.Completable
import javax.inject.Inject

class CallMeRepository @Inject constructor(private val api: CallMeApi) {

    fun sendCallMeRrequest(phone: String, name: String, categorySlug: String?) : Completable {
        return api.sendCallMeRequest(CallMeRequestParam(phone, name, categorySlug))
    }
}
