/*
 * Carries the suggestion search input and builds the query map for the REST call.
 */
package com.selmetec.youla.filters.data.model

import com.selmetec.youla.network.utils.utf8

class SuggestionRequest(
        val query: String,
        val storeId: String,
        private val params: Map<String, String>,
        private val limit: Int
) {
    /**
     * The extra params are copied first, so search, limit_filter and search_universal_control
     * override any entries with the same names. For example, limit 5 gives limit_filter="5".
     */
    fun toParams(): Map<String, String> {
        val result = HashMap<String, String>()
        result.putAll(params)
        result["search"] = query.utf8()!!
        result["limit_filter"] = limit.toString()
        result["search_universal_control"] = true.toString()
        return result
    }
}
