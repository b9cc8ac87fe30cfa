/*
 * An Rx Function that maps the untyped suggestion list to SearchSuggestion models, with one
 * implementation for each API variant.
 */
package com.selmetec.youla.filters.data.mapper

import com.selmetec.youla.filters.data.model.SearchSuggestion
import io.reactivex.functions.Function

interface SearchSuggestionMapper: Function<List<*>, List<@JvmSuppressWildcards SearchSuggestion>>
