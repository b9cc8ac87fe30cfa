/*
 * Holds one suggestion: its text, optional secondary text and optional category filters. Gson
 * fills these from the REST field names, or they are built from the GraphQL text alone. The
 * companion parses a JSONArray by turning it into a string and reading that with a new Gson
 * instance.
 */
package com.selmetec.youla.filters.data.model

import com.selmetec.youla.models.NoPasaran
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class SearchSuggestion(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_secondary")
    val subtext: String? = null,
    @SerializedName("filters")
    val filters: SuggestionFilters? = null
) : NoPasaran {

    companion object {
        /** Reads the REST items array by the serialized names above. */
        @JvmStatic
        fun fromJsonArray(array: JSONArray): List<SearchSuggestion> =
            Gson().fromJson(array.toString(), object : TypeToken<List<SearchSuggestion>>() {}.type)
    }
}
