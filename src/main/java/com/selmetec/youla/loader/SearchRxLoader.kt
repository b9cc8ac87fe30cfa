/*
 * Supplies search suggestions as a Single. An empty query returns the stored search history. Any
 * other query sends a blocking request to the suggestions endpoint, built from the current
 * filter's parameters plus the query, and parses the "data" array. Any failure is logged to
 * Crashlytics and gives an empty list.
 */
package com.selmetec.youla.loader

import com.selmetec.youla.filters.CurrentFilterProvider
import com.selmetec.youla.models.SearchHistoryModel
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.TypeFormatter
import com.crashlytics.android.Crashlytics
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.net.URLEncoder

import org.json.JSONObject

class SearchRxLoader(private val requestManager: YRequestManager,
                     private val historyModel: SearchHistoryModel,
                     private val filterProvider: CurrentFilterProvider) {

    private val URL = "search/suggestions"
    private val LIMIT_FILTER_SUGGESTIONS = "5"

    private val data = ArrayList<SearchSuggestion>()


    fun query(searchText: String): Single<List<SearchSuggestion>>
            = Single.fromCallable {
        // The request runs only when the Single is subscribed, and on the subscriber's thread.
        if (searchText.isEmpty()) {
            historyModel.getHistory()
        } else {
            requestSearchSuggestions(searchText)
        }
    }

    private fun requestSearchSuggestions(query: String): List<SearchSuggestion> {
        val result = ArrayList<SearchSuggestion>()
        try {
            // The query is percent-encoded here, before it is added to the filter parameters.
            val newText = URLEncoder.encode(query, "utf-8")
            val up = filterProvider.getCurrentFilter().toParams()
            up.add("search", newText)
            up.add("limit_filter", LIMIT_FILTER_SUGGESTIONS)
            up.add("search_universal_control", TypeFormatter.paramBooleanValue(true))
            val request = requestManager.requestBuilder
                    .url(YRequestManager.getUrl(URL, up))
                    .build()
            val response = requestManager.executeRequest(request)

            // A missing body or a missing "data" array throws here. The catch below handles it
            // like a network failure.
            val json = JSONObject(response.body!!.string()).optJSONArray("data")
            val listType = object : TypeToken<List<SearchSuggestion>>() {}.type
            return requestManager.gson.fromJson(json.toString(), listType)
        } catch (e: Exception) {
            // Logs the raw query text alongside the exception.
            Crashlytics.log("error search query: $query")
            Crashlytics.logException(e)

        }
        // Reached only after an exception, so callers see an empty list rather than an error.
        return result
    }
}
