/*
 * Maps suggestion lists to T, and empty() supplies the no-result value.
 */
package com.selmetec.youla.geo.domain.mapper

import com.selmetec.youla.geo.data.model.dto.SuggestionDTO
import io.reactivex.functions.Function

interface SuggestMapper<T> : Function<List<SuggestionDTO>, T> {

    fun empty(): T
}
