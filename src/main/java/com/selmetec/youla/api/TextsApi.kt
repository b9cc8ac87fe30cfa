/*
 * Fetches a group of text resources with a blocking GET and returns that group's JSON object
 * serialized back to a string. The public method wraps the synchronous loader in
 * Single.fromCallable, so the request runs only on subscription, and any exception becomes the
 * Single's error.
 */
package com.selmetec.youla.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import io.reactivex.Single
import okhttp3.Request
import org.json.JSONObject

class TextsApi(private val apiUrlProvider: ApiUrlProvider,
               private val requestManager: RequestManager) {

    fun loadTextsJson(group: String): Single<String> {
        // A missing map entry would yield an empty string, but loadJson throws first if data lacks
        // the group.
        return Single.fromCallable { loadJson(listOf(group))[group] ?: "" }
    }

    private fun loadJson(groups: List<String>): Map<String, String> {
        // Several groups are joined into one comma-separated value, e.g. [a, b] gives group=a,b.
        val groupsReq = groups.joinToString(",")
        val url = "${apiUrlProvider.value}texts?group=$groupsReq"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val response = JSONObject(requestManager.executeSyncRaw(request))
        val output = HashMap<String, String>()
        val data = response.getJSONObject("data")
        for (group in groups) {
            // Each requested group must be an object under data, or getJSONObject throws a
            // JSONException.
            val json = data.getJSONObject(group).toString()
            output[group] = json
        }
        return output
    }
}
