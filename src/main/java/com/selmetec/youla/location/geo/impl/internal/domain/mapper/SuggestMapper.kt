/*
 * Contract for mapping a suggestion list to a result of type T, plus empty() to supply a T without
 * any input.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper

import com.selmetec.youla.location.geo.impl.internal.data.dto.SuggestionDTO

import io.reactivex.functions.Function

interface SuggestMapper<T> : Function<List<SuggestionDTO>, T>{
    fun empty() : T
}
