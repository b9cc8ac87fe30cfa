/*
 * Builds saved-search HTTP requests on the base URL from ApiUrlProvider and runs them through
 * RequestManager. Listing and saving parse a typed body from the response's "data" field into a
 * Single. Marking as read, removing and changing the notification type return a Completable with
 * no parsed body. Each path is appended directly to apiUrlProvider.value, so that value must end
 * with a slash.
 */
package com.selmetec.youla.saved_search.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.saved_search.data.api.dto.SavedSearchDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class SavedSearchApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Paging uses limit and offset query parameters; for example, limit 20 with offset 40 asks for
     * the third page of 20.
     */
    fun getSearches(
        userId: String,
        limit: Int,
        offset: Int
    ): Single<List<SavedSearchDto>> = requestManager.executeSingle(
        (apiUrlProvider.value + "searches/users/$userId").toUrl(
            mapOf(
                "limit" to limit.toString(),
                "offset" to offset.toString()
            )
        ).get(),
        object : TypeToken<List<SavedSearchDto>>() {},
        "data"
    )

    /**
     * The search parameters go into the URL query, not the POST body.
     */
    fun saveSearch(
        params: Map<String, String>
    ): Single<SavedSearchDto> = requestManager.executeSingle(
        (apiUrlProvider.value + "searches/save").toUrl(params).post(),
        object : TypeToken<SavedSearchDto>() {},
        "data"
    )

    fun markSearchAsRead(
        savedSearchId: String
    ): Completable = requestManager.executeCompletable(
        (apiUrlProvider.value + "searches/$savedSearchId/view").toHttpUrl().newBuilder().build().put()
    )

    fun removeSearch(
        savedSearchId: String
    ): Completable = requestManager.executeCompletable(
        (apiUrlProvider.value + "searches/$savedSearchId/delete").toHttpUrl().newBuilder().build().delete()
    )

    /**
     * The type is sent as a JSON body, for example {"type":2}.
     */
    fun updateSearchNotifications(
        savedSearchId: String,
        notificationsType: Int
    ): Completable = requestManager.executeCompletable(
        (apiUrlProvider.value + "searches/$savedSearchId/notification_type").toHttpUrl().newBuilder().build().put(
            JSONObject(mapOf("type" to notificationsType)).toString()
        )
    )
}
