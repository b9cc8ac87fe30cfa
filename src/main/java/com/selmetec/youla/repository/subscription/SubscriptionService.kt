/*
 * Wraps two blocking HTTP calls made through YRequestManager in RxJava sources, so the network
 * work runs only when subscribed and on whatever scheduler the caller chooses. Each method takes
 * the manager's request builder, sets URL and verb, executes, and closes the response with use. A
 * response that is not successful becomes a ServerDetailException carrying the parsed body.
 */
package com.selmetec.youla.repository.subscription

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.getResp
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.internal.EMPTY_REQUEST
import javax.inject.Inject

class SubscriptionService @Inject constructor(
        private val requestManager: YRequestManager
) {
    /**
     * Emits the entities decoded from the body's data array; a failure in parsing or decoding
     * reaches the subscriber as an error.
     */
    fun getSubscriptions(params: YParams): Single<List<SubscriptionEntity>> {
        return Single.fromCallable {
            val requestBuilder = requestManager.requestBuilder
            requestBuilder.url(YRequestManager.getUrl("subscription/products/group", params))
            requestBuilder.get()
            requestManager.executeRequest(requestBuilder.build()).use {
                val gson = requestManager.gson
                // The body is read before the status check so the exception thrown on failure can
                // carry it.
                val resp = it.getResp()
                if (!it.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                // The array is turned back into a string because Gson decodes from text here.
                val data = resp.getJSONArray("data").toString()
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SubscriptionEntity objects instead of plain maps.
                gson.fromJson<List<SubscriptionEntity>>(data, object : TypeToken<List<SubscriptionEntity>>() {}.type)
            }
        }
    }

    /**
     * Marks the subscription group of userId as viewed: a PUT with an empty body to
     * counters/subscriptions/{userId}/view. Only success or failure is reported.
     */
    fun markSubscriptionAsRead(userId: String): Completable {
        return Completable.fromAction {
            val requestBuilder = requestManager.requestBuilder
            requestBuilder.url(YRequestManager.getUrl("counters/subscriptions/$userId/view", YParams()))
            requestBuilder.put(EMPTY_REQUEST)
            requestManager.executeRequest(requestBuilder.build()).use {
                if (!it.isSuccessful) {
                    throw ServerDetailException(it.getResp())
                }
            }
        }
    }
}
