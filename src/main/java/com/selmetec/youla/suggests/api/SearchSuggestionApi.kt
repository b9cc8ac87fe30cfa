/*
 * Declares how search suggestions are requested; SuggestionRequest.toParams merges a query, limit
 * and caller-supplied params into one query-parameter map.
 */
package com.selmetec.youla.suggests.api

import com.selmetec.youla.network.utils.utf8
import com.selmetec.youla.filters.data.model.SearchSuggestion
import io.reactivex.Single
import java.util.HashMap

interface SearchSuggestionApi {
    fun requestSuggestion(request: SuggestionRequest): Single<List<SearchSuggestion>>

    class SuggestionRequest(
        val query: String,
        val storeId: String,
        val params: Map<String, String>,
        val limit: Int
    ) {

        fun toParams(): Map<String, String> = HashMap<String, String>().also {
            // Caller params go in first, so the three fixed keys below overwrite same-named
            // entries, e.g. params limit_filter=5 with limit 20 sends "20".
            it.putAll(params)
            // The !! throws if utf8 returns null.
            it["search"] = utf8(query)!!
            it["limit_filter"] = "$limit"
            it["search_universal_control"] = "true"
        }
    }
}
