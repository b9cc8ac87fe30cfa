/*
 * Talks to the email API with a fixed access token and remembers each successful response per
 * username, so repeated checks of the same name skip the network.
 */
package com.vk.auth.createvkemail

import androidx.collection.LruCache
import com.vk.registration.funnels.checkSubCode
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class CreateVkEmailModel(private val accessToken: String) : CreateVkEmailContract.Model {

    // Responses are cached per username
    private var responseCache = LruCache<String, EmailCreationResponse>(20)

    override fun canCreteEmail(username: String): Single<EmailCreationResponse> {
        // A hit is replayed on the main thread; failures are never cached, since only doOnSuccess
        // stores, so a failed name is requested again.
        return responseCache.get(username)?.let {
            Single.just(it).observeOn(AndroidSchedulers.mainThread())
        } ?: requestCanCreateEmail(username)
    }

    override fun createEmail(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse> {
        // Never reads the cache but overwrites the username's entry, so a later canCreteEmail
        // returns this creation response.
        return superappApi.email
            .createEmail(username, adsAcceptance, accessToken)
            .doOnSuccess { cacheCreateEmailResponse(username, it) }
    }

    /**
     * Only this call passes through checkSubCode.
     */
    private fun requestCanCreateEmail(username: String): Single<EmailCreationResponse> {
        return superappApi.email
            .canCreateEmail(username, accessToken)
            .checkSubCode()
            .doOnSuccess { cacheCanCreateResponse(username, it) }
    }

    private fun cacheCanCreateResponse(username: String, response: EmailCreationResponse) {
        responseCache.put(username, response)
    }

    private fun cacheCreateEmailResponse(username: String, response: EmailCreationResponse) {
        responseCache.put(username, response)
    }
}
