/*
 * Declares the verification operations keyed by a session id: listing the available verification
 * methods, requesting a one-time code over several channels, checking an entered code, and reading
 * a session status. Every operation returns an RxJava Single, so each call yields one value or one
 * error.
 */
package com.vk.auth.smartflow.api

import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.api.data.models.check.otp.CheckOtpRequestParams
import com.vk.auth.smartflow.api.data.models.maxmessenger.GetMaxSessionStatus
import com.vk.auth.smartflow.api.data.models.maxmessenger.SendOtpMaxResponse
import com.vk.auth.smartflow.api.data.models.send.otp.SendOtpResponse
import io.reactivex.rxjava3.core.Single

interface MethodSelectorRepository {

    fun getVerificationMethods(sid: String): Single<EcosystemGetVerificationMethodsResponse>

    fun getVerificationMethodsWithCache(sid: String): Single<EcosystemGetVerificationMethodsResponse>

    /**
     * Accepts null as well as a method type, so callers may pass no method at all.
     */
    fun updateCachedVerificationMethods(newUnavailableMethod: VerificationMethodTypes?)

    fun checkOtp(requestParams: CheckOtpRequestParams): Single<EcosystemCheckOtpResponseDto>

    fun sendOtpSms(sid: String): Single<SendOtpResponse>

    fun sendOtpCallReset(sid: String): Single<SendOtpResponse>

    fun sendOtpPush(sid: String): Single<SendOtpResponse>

    fun sendOtpEmail(sid: String): Single<SendOtpResponse>

    fun sendOtpMax(sid: String): Single<SendOtpMaxResponse>

    fun sendOtpOfficialMessenger(sid: String): Single<SendOtpResponse>

    /**
     * Unlike the other calls, this one takes a hash alongside the session id, and it returns a
     * status rather than a send response.
     */
    fun getOtpMaxSessionStatus(sid: String, maxMessengerHash: String): Single<GetMaxSessionStatus>
}
