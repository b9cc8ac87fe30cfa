/*
 * Fetches the JSON text for one or more groups through a single GET request that lists the groups
 * as one comma-separated query value. The response's data object holds one object per group, and
 * each is returned as its own JSON string keyed by group id. Both public loaders defer the
 * synchronous request until the Single is subscribed.
 */
package com.selmetec.youla.texts.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.texts.api.data.TextsApi
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import org.json.JSONObject

internal class TextsApiImpl @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) : TextsApi {

    override fun loadTextsJson(groups: List<String>): Single<Map<String, String>> =
        Single.fromCallable { fetchTextsJson(groups) }

    override fun loadTextsJson(group: String): Single<String> =
        Single.fromCallable { fetchTextJson(group) }

    private fun fetchTextsJson(groups: List<String>): Map<String, String> {
        return requestTextsJson(groups)
    }

    private fun fetchTextJson(group: String): String {
        // For a single group, that group's entry is taken from the map, with null replaced by an
        // empty string.
        return requestTextsJson(listOf(group))[group].orEmpty()
    }

    private fun requestTextsJson(groups: List<String>): Map<String, String> {
        val baseUrl = apiUrlProvider.value
        // For example, groups ["email", "login"] produce the query group=email,login.
        val groupsParam = groups.joinToString(",")
        val request = Request.Builder()
            .url("${baseUrl}texts?group=$groupsParam")
            .get()
            .build()
        val response = JSONObject(requestManager.executeSyncRaw(request))
        val result = hashMapOf<String, String>()
        // getJSONObject throws if data or a requested group is absent, and that error fails the
        // returned Single.
        val data = response.getJSONObject("data")
        groups.forEach { group ->
            result[group] = data.getJSONObject(group).toString()
        }
        return result
    }
}
