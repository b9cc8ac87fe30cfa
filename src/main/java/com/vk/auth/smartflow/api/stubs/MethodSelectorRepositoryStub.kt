/*
 * Implements MethodSelectorRepository with no behaviour: every request method returns
 * Single.never(), which neither succeeds nor fails, and the cache update does nothing. A
 * subscriber waits indefinitely unless it adds its own timeout or disposes the subscription. No
 * network call, cache or shared state is involved, so the methods can be called in any order.
 */
package com.vk.auth.smartflow.api.stubs

import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.auth.smartflow.api.MethodSelectorRepository
import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.api.data.models.check.otp.CheckOtpRequestParams
import com.vk.auth.smartflow.api.data.models.maxmessenger.GetMaxSessionStatus
import com.vk.auth.smartflow.api.data.models.maxmessenger.SendOtpMaxResponse
import com.vk.auth.smartflow.api.data.models.send.otp.SendOtpResponse
import com.vk.superapp.annotations.InternalVkSdkApi
import io.reactivex.rxjava3.core.Single

@InternalVkSdkApi
class MethodSelectorRepositoryStub : MethodSelectorRepository {

    override fun getVerificationMethods(sid: String): Single<EcosystemGetVerificationMethodsResponse> {
        return Single.never()
    }

    override fun getVerificationMethodsWithCache(sid: String): Single<EcosystemGetVerificationMethodsResponse> {
        return Single.never()
    }

    /**
     * Ignores its argument, so there is no cache for later getVerificationMethodsWithCache calls
     * to reflect.
     */
    override fun updateCachedVerificationMethods(newUnavailableMethod: VerificationMethodTypes?) {

    }

    /**
     * No status such as Waiting or Verified is ever emitted; the returned Single stays pending.
     */
    override fun getOtpMaxSessionStatus(sid: String, maxMessengerHash: String): Single<GetMaxSessionStatus> {
        return Single.never()
    }

    override fun sendOtpMax(sid: String): Single<SendOtpMaxResponse> {
        return Single.never()
    }

    override fun sendOtpCallReset(sid: String): Single<SendOtpResponse> {
        return Single.never()
    }

    override fun sendOtpSms(sid: String): Single<SendOtpResponse> {
        return Single.never()
    }

    override fun sendOtpPush(sid: String): Single<SendOtpResponse> {
        return Single.never()
    }

    override fun sendOtpEmail(sid: String): Single<SendOtpResponse> {
        return Single.never()
    }

    override fun sendOtpOfficialMessenger(sid: String): Single<SendOtpResponse> {
        return Single.never()
    }

    /**
     * Never emits a check result, so a flow waiting for verification stalls here.
     */
    override fun checkOtp(requestParams: CheckOtpRequestParams): Single<EcosystemCheckOtpResponseDto> {
        return Single.never()
    }

}
