/*
 * Packs phone, name, optional category slug and optional source code into a CallMeRequestParam and
 * returns CallMeApi's Completable for it unchanged.
 */
package com.selmetec.youla.payment_services.data.repository

import com.selmetec.youla.payment_services.data.api.CallMeApi
import com.selmetec.youla.payment_services.models.domain.CallMeRequestParam
import io.reactivex.Completable
import javax.inject.Inject

class CallMeRepository @Inject constructor(
        private val api: CallMeApi
) {
    fun sendCallMeRequest(
            phone: String, name: String, categorySlug: String?, sipUniSource: Int?): Completable =
            api.sendCallMeRequest(CallMeRequestParam(phone, name, categorySlug, sipUniSource))

}
