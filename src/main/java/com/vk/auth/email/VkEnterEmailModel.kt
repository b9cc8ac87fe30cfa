/*
 * Wraps the superapp email API for a fixed access token. It caches the latest response for each
 * username, so repeated checks of the same name skip the network.
 */
package com.vk.auth.email

import androidx.collection.LruCache
import com.vk.registration.funnels.checkSubCode
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class VkEnterEmailModel(
    private val accessToken: String
) : VkEnterEmailContract.Model {

    private val responseCache = LruCache<String, EmailCreationResponse>(20) // хранить последние 20 ответов

    private fun requestEmailCheck(username: String): Single<EmailCreationResponse> {
        return superappApi.email.canCreateEmail(username, accessToken)
            .checkSubCode()
            .doOnSuccess { responseCache.put(username, it) }
    }

    override fun canCreteEmail(username: String): Single<EmailCreationResponse> {
        val response = responseCache.get(username)
        return if (response != null)
            // A cached hit is emitted on the main thread. The network path keeps whatever
            // threading the API call and checkSubCode give.
            Single.just(response).observeOn(AndroidSchedulers.mainThread())
        else
            requestEmailCheck(username)
    }

    override fun createEmail(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse> {
        // A creation result overwrites the cache entry, so a later canCreteEmail for that username
        // returns the creation response.
        return superappApi.email.createEmail(username, adsAcceptance, accessToken)
            .doOnSuccess { responseCache.put(username, it) }
    }

}
