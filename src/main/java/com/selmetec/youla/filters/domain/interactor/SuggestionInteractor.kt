/*
 * Loads and saves search suggestions through the repository, mapping loaded results into
 * SuggestionItem lists. An empty query reads local suggestions instead of querying remotely.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.suggests.SuggestionRepository
import com.selmetec.youla.filters.domain.mapper.SuggestionsMapper
import com.selmetec.youla.filters.domain.model.SuggestionItem

import io.reactivex.Single

class SuggestionInteractor(private val repository: SuggestionRepository,
                           private val emojiRemover: EmojiRemover,
                           private val mapper: SuggestionsMapper){

    /**
     * With an empty query, params are ignored and only storeId selects the local suggestions.
     */
    fun loadSuggestion(query: String, storeId: String = "", params : Map<String, String>) : Single<List<SuggestionItem>> {
        return if(query.isEmpty())
            repository.getLocalSuggestions(storeId).map(mapper)
        else
            repository.loadSuggestions(query, storeId, params).map(mapper)
    }

    fun saveSuggestion(storeId : String = "", item: SearchSuggestion) : Single<Boolean> {
        // Runs on subscription: if emojiRemover leaves empty text, emits false without saving;
        // otherwise saves the original item and emits true on completion.
        return Single.fromCallable { emojiRemover.apply(item.text) }
            .flatMap { query -> if(query.isNotEmpty()) repository.saveSuggestion(storeId, item).toSingleDefault(true) else Single.just(false) }
    }
}
