/*
 * Loads the short profile and validates the superapp token (SAT) through reactive Singles. It uses
 * a SAT from the shared token manager when one exists and the auth model otherwise. Every API call
 * made with a SAT reports SAT errors back to the manager through handleSatErrors, which marks that
 * token invalid. On such an error both public methods retry once, asking the manager with the
 * retry flag set, and fail if the retry also fails.
 */
package com.vk.auth.passport

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkSuperappTokenManager
import com.vk.core.util.Optional
import com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse
import com.vk.superapp.bridges.getSuperappApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Pair

internal class ProfileShortInfoWithSATProvider : VkPassportContract.ProfileProvider {

    private val superappTokenManager: VkSuperappTokenManager = VkClientAuthLib.superappTokenManager

    /**
     * The first attempt passes false. Only an error for which isSATError holds starts the single
     * second attempt; other errors pass through unchanged.
     */
    override fun getProfileShortInfo(): Single<VkPassportContract.ProfileProviderData> =
        loadProfileShortInfo(retryIfSatInvalid = false)
            .onErrorResumeNext {
                if (it.isSATError()) {
                    loadProfileShortInfo(retryIfSatInvalid = true)
                } else {
                    Single.error(it)
                }
            }

    override fun validateSAT(data: VkPassportContract.ProfileProviderData): Single<Pair<VkAuthValidateSuperappTokenResponse, VkPassportContract.ProfileProviderData>> {
        // A missing token fails at once, without calling the API.
        val superappToken = data.superappToken ?: return Single.error(IllegalStateException("SAT is null"))
        return getSuperappApi().auth.validateSuperappToken(superappToken).handleSatErrors(superappToken)
            .map { it to data }
            .onErrorResumeNext {
                if (it.isSATError()) {
                    // Reload the profile with a fresh superapp token and validate that one
                    loadProfileShortInfo(retryIfSatInvalid = true).flatMap { newData ->
                        val newSat = newData.superappToken
                        if (newSat != null) {
                            getSuperappApi().auth.validateSuperappToken(newSat).handleSatErrors(newSat).map { response ->
                                response to newData
                            }
                        } else {
                            // The reloaded profile came without a token, so the original SAT error
                            // is returned.
                            Single.error(it)
                        }
                    }
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * doOnError only observes: the error still reaches the subscriber after the manager has been
     * told about the token.
     */
    private fun <T : Any> Single<T>.handleSatErrors(superappToken: String): Single<T> =
        doOnError { if (it.isSATError()) superappTokenManager.onInvalidSuperappToken(superappToken) }

    private fun loadProfileShortInfo(retryIfSatInvalid: Boolean): Single<VkPassportContract.ProfileProviderData> =
        loadSuperappToken(retryIfSAtInvalid = retryIfSatInvalid)
            .subscribeOn(Schedulers.io())
            .flatMap {
                val superappToken = it.value
                if (superappToken != null) {
                    getSuperappApi().account.sendGetProfileShortInfo(superappToken = superappToken)
                        .handleSatErrors(superappToken)
                        .map { profileShortInfo -> VkPassportContract.ProfileProviderData(profileData = profileShortInfo, superappToken = superappToken) }
                } else {
                    // Without a SAT, the profile comes from the auth model and the resulting data
                    // carries no token.
                    VkClientAuthLib.authModel.loadUserInfo().map { profileShortInfo -> VkPassportContract.ProfileProviderData(profileData = profileShortInfo, superappToken = null) }
                }
            }

    private fun loadSuperappToken(retryIfSAtInvalid: Boolean): Single<Optional<String>> =
        Single.fromCallable { Optional.of(superappTokenManager.getSuperappToken(retryIfSAtInvalid)) }

    companion object {
        fun Throwable.isSATError(): Boolean =
            if (this is VKApiExecutionException) {
                // An error counts only when it is an API error with code 100 whose message
                // contains "SAT" in that exact case. For example, code 100 with the message "sat
                // invalid" does not count.
                code == 100 && errorMsg?.contains(other = "SAT", ignoreCase = false) == true
            } else {
                false
            }
    }
}
