/*
 * Keeps a suggestion history per storeId in SharedPreferences as a Gson JSON list, and fetches
 * remote suggestions from the injected API. Saving reads the current list, merges the new entry in
 * front and writes the list back, all within one deferred Completable.
 */
package com.selmetec.youla.suggests

import com.selmetec.youla.filters.data.model.SearchSuggestion
import android.content.SharedPreferences
import com.selmetec.youla.suggests.api.SearchSuggestionApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single

class SuggestionRepository(
    private val api: SearchSuggestionApi,
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Appending storeId to a fixed prefix gives each store its own key, so histories of different
     * stores stay apart.
     */
    private fun getStoreKey(storeId: String?) = "anon_shk${storeId}"

    private fun readSuggestions(storeId: String?): List<SearchSuggestion> {
        val suggestionJson = sharedPreferences.getString(getStoreKey(storeId), "")
        // A missing key yields the empty default, which Gson parses to null, so the result falls
        // back to an empty list.
        return gson.fromJson<List<SearchSuggestion>>(
            suggestionJson,
            object : TypeToken<List<SearchSuggestion>>() {}.type
        ) ?: emptyList()
    }

    // Puts this suggestion first, skips older entries with the same text and keeps at most 7 entries
    private fun SearchSuggestion.mergeRecentSuggestion(
        suggestions: List<SearchSuggestion>
    ): List<SearchSuggestion> {
        val newHistory = mutableListOf(this)
        val historySize = 7

        val iterator = suggestions.iterator()
        // History [a, b, c] with a new b gives [b, a, c]. With 10 old entries and a new text, only
        // the first 6 old ones follow the new entry.
        while (newHistory.size < historySize && iterator.hasNext()) {
            val suggestion = iterator.next()
            if (suggestion.text != text) {
                newHistory.add(suggestion)
            }
        }

        return newHistory
    }

    private fun List<SearchSuggestion>.writeSuggestions(
        storeId: String?
    ) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following read sees the new list.
        val newHistoryJson = gson.toJson(this)
        sharedPreferences
            .edit()
            .putString(getStoreKey(storeId), newHistoryJson)
            .apply()
    }

    fun getLocalSuggestions(storeId: String): Single<List<SearchSuggestion>> {
        return Single.fromCallable { readSuggestions(storeId) }
    }

    fun loadSuggestions(query: String, storeId: String, filterParams: Map<String, String>): Single<List<SearchSuggestion>> {
        return api.requestSuggestion(
            SearchSuggestionApi.SuggestionRequest(
                query,
                storeId,
                filterParams,
                5
            )
        )
    }

    fun saveSuggestion(storeId: String, suggestion: SearchSuggestion): Completable {
        return Completable.fromCallable {
            val suggestions = readSuggestions(storeId)
            suggestion
                .mergeRecentSuggestion(suggestions)
                .writeSuggestions(storeId)
        }
    }
}
