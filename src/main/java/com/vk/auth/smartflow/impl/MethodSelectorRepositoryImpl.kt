/*
 * A process-wide repository that forwards each verification call to superappApi.verification with
 * SuperappApiCore.deviceId and maps the DTOs to domain models. The verification methods list is
 * kept in cachedMethods. Every successful fetch overwrites it. The cached read serves it only when
 * the cache feature flag is on. updateCachedVerificationMethods removes a method that has become
 * unavailable.
 */
package com.vk.auth.smartflow.impl

import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpVerificationMethodDto
import com.vk.api.generated.ecosystem.dto.EcosystemGetMaxSessionStatusResponseDto
import com.vk.auth.smartflow.api.MethodSelectorRepository
import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.api.data.models.check.otp.CheckOtpRequestParams
import com.vk.auth.smartflow.api.data.models.maxmessenger.GetMaxSessionStatus
import com.vk.auth.smartflow.api.data.models.maxmessenger.SendOtpMaxResponse
import com.vk.auth.smartflow.api.data.models.send.otp.SendOtpResponse
import com.vk.auth.smartflow.impl.data.toDomainModel
import com.vk.core.extensions.removeItemIf
import com.vk.registration.funnels.checkSubCode
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.superappApi
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Single

object MethodSelectorRepositoryImpl : MethodSelectorRepository {

    /**
     * Shared by every caller of this object. It is filled by each successful fetch, even when the
     * cache flag is off.
     */
    private var cachedMethods: EcosystemGetVerificationMethodsResponse? = null

    override fun getVerificationMethodsWithCache(sid: String): Single<EcosystemGetVerificationMethodsResponse> {
        // The flag and the null check are evaluated at call time, but the cached value is read
        // only when the Single is subscribed.
        return if (SakFeatures.Type.FEATURE_VKC_SMARTFLOW_METHODS_CACHE.hasFeatureEnabled() && cachedMethods != null) {
            Single.fromCallable {
                cachedMethods
            }
        } else {
            return fetchVerificationMethods(sid)
        }
    }

    /**
     * Always goes to the network, but still refreshes the cache through fetchVerificationMethods.
     */
    override fun getVerificationMethods(sid: String): Single<EcosystemGetVerificationMethodsResponse> {
        return fetchVerificationMethods(sid)
    }

    override fun updateCachedVerificationMethods(newUnavailableMethod: VerificationMethodTypes?) {
        // do nothing if not enabled
        if (!SakFeatures.Type.FEATURE_VKC_SMARTFLOW_METHODS_CACHE.hasFeatureEnabled()) return

        // If nothing is cached yet, this is a no-op and no fetch is started.
        val newVerificationMethods = cachedMethods ?: return

        // Removes every method whose type equals the argument. For example, a cache of SMS and
        // PUSH with PUSH passed leaves only SMS.
        val filteredMethods =
            newVerificationMethods.verificationMethods.toMutableList().apply {
                removeItemIf { it.type == newUnavailableMethod }
            }

        // copy keeps every other field of the cached response unchanged.
        cachedMethods = newVerificationMethods.copy(verificationMethods = filteredMethods)
    }

    private fun fetchVerificationMethods(sid: String): Single<EcosystemGetVerificationMethodsResponse> {
        return superappApi.verification.getVerificationMethods(sid, SuperappApiCore.deviceId)
            .checkSubCode()
            .map { it.toDomainModel() }
            .doOnSuccess { cachedMethods = it }
    }

    override fun getOtpMaxSessionStatus(
        sid: String,
        maxMessengerHash: String
    ): Single<GetMaxSessionStatus> =
        superappApi.verification.getMaxSessionStatus(sid, SuperappApiCore.deviceId, maxMessengerHash)
            .map { it.toMaxSessionStatus() }

    override fun sendOtpCallReset(sid: String): Single<SendOtpResponse> =
        superappApi.verification.sendOtpCallReset(sid, SuperappApiCore.deviceId).map { it.toDomainModel() }

    override fun sendOtpPush(sid: String): Single<SendOtpResponse> =
        superappApi.verification.sendOtpPush(sid, SuperappApiCore.deviceId).map { it.toDomainModel() }

    override fun sendOtpEmail(sid: String): Single<SendOtpResponse> =
        superappApi.verification.sendOtpEmail(sid, SuperappApiCore.deviceId).map { it.toDomainModel() }

    override fun sendOtpSms(sid: String): Single<SendOtpResponse> =
        superappApi.verification.sendOtpSms(sid, SuperappApiCore.deviceId).map { it.toDomainModel() }

    override fun sendOtpMax(sid: String): Single<SendOtpMaxResponse> =
        superappApi.verification.sendOtpMaxMessenger(sid, SuperappApiCore.deviceId)
            .map { SendOtpMaxResponse(it.info, it.maxMessengerHash, it.redirectUrl) }

    override fun sendOtpOfficialMessenger(sid: String): Single<SendOtpResponse> =
        superappApi.verification.sendOtpOfficialMessenger(sid, SuperappApiCore.deviceId).map { it.toDomainModel() }

    override fun checkOtp(requestParams: CheckOtpRequestParams): Single<EcosystemCheckOtpResponseDto> {
        return superappApi.verification.checkOtp(
            sid = requestParams.sid,
            code = requestParams.code,
            deviceId = SuperappApiCore.deviceId,
            currentMethod = EcosystemCheckOtpVerificationMethodDto.values().find { it.value == requestParams.currentMethod }
        )
    }

    /**
     * Status codes: 0 is Waiting, 1 is Verified with the returned code, 2 is TimedOut. 3 and any
     * other value, such as 5, become Refused.
     */
    private fun EcosystemGetMaxSessionStatusResponseDto.toMaxSessionStatus(): GetMaxSessionStatus {
        return when (status) {
            0 -> GetMaxSessionStatus.Waiting
            1 -> GetMaxSessionStatus.Verified(code)
            2 -> GetMaxSessionStatus.TimedOut
            3 -> GetMaxSessionStatus.Refused
            else -> GetMaxSessionStatus.Refused
        }
    }
}
