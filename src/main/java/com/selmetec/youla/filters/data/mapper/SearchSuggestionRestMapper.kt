/*
 * Converts raw REST items into SearchSuggestion models. Each item is cast to a Gson map and
 * round-tripped through JSON, so the @SerializedName keys fill text, subtext and filters.
 */
package com.selmetec.youla.filters.data.mapper

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import javax.inject.Inject

class SearchSuggestionRestMapper @Inject constructor(private val gson: Gson) : SearchSuggestionMapper {
    override fun apply(list: List<*>): List<SearchSuggestion> = list
            .map { transform(it as LinkedTreeMap<String, String>) }

    private fun transform(item: LinkedTreeMap<String, String>): SearchSuggestion =
            gson.fromJson(gson.toJson(item), SearchSuggestion::class.java)
}
