/*
 * Captures the generic type List<SearchSuggestion> so Gson can deserialize suggestion lists.
 */
package com.selmetec.youla.filters.data.repository

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.google.gson.reflect.TypeToken

class SuggestionListTypeToken() : TypeToken<List<SearchSuggestion>>()
