/*
 * Turns repository suggestions into presentation items and decides whether a suggestion gets
 * saved. loadSuggestion reads the stored history for an empty query and sends a remote request
 * otherwise. It then maps each result to a SuggestionItem. saveSuggestion strips emojis inside a
 * Single and hands the suggestion to the repository only when some text remains.
 */
package com.selmetec.youla.suggests

import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.suggests.presentation.SuggestionItem
import io.reactivex.Completable
import io.reactivex.Single

internal class SuggestionInteractorImpl constructor(
    private val repository: SuggestionRepository,
    private val emojiRemover: EmojiRemover,
) : SuggestionInteractor {

    /**
     * Meta holds the source suggestion, its text and whether that text is non-empty. It also holds
     * whether any category id exists and the id to apply, with the subcategory preferred. Filters
     * with categoryId 5 and subCategoryId 12 give "12". Only categoryId 5 gives "5". No filters
     * give false and null.
     */
    private fun List<SearchSuggestion>.toSuggestionItems(): List<SuggestionItem> =
        map { suggestion ->
            SuggestionItem(
                suggestion.text,
                suggestion.subtext,
                SuggestionItem.Meta(
                    suggestion,
                    suggestion.text,
                    suggestion.text.isNotEmpty(),
                    suggestion.filters?.subCategoryId != null
                            || suggestion.filters?.categoryId != null,
                    (suggestion.filters?.subCategoryId ?: suggestion.filters?.categoryId)
                            ?.toString()
                )
            )
        }

    private fun SearchSuggestion.removeEmojis(): String {
        return emojiRemover.apply(this.text)
    }

    // Suggestions whose text is empty after emoji removal are not stored
    private fun SearchSuggestion.saveIfTextPresent(
        storeId: String,
        suggestionText: String
    ): Completable {
        return if (suggestionText.isNotEmpty()) {
            repository.saveSuggestion(storeId, this)
        } else {
            Completable.complete()
        }
    }

    override fun loadSuggestion(
        query: String,
        storeId: String,
        params: Map<String, String>
    ): Single<List<SuggestionItem>> {
        // The same call serves both the history list and live suggestions, depending only on
        // whether the query is empty.
        val suggestionsSingle = if (query.isEmpty()) {
            repository.getLocalSuggestions(storeId)
        } else {
            repository.loadSuggestions(query, storeId, params)
        }
        return suggestionsSingle.map { it.toSuggestionItems() }
    }

    /**
     * fromCallable defers emoji removal until subscription. The stripped text only decides whether
     * to save, and the repository receives the unchanged suggestion.
     */
    override fun saveSuggestion(storeId: String, suggestion: SearchSuggestion): Completable =
        Single
            .fromCallable { suggestion.removeEmojis() }
            .flatMapCompletable { suggestionText -> suggestion.saveIfTextPresent(storeId, suggestionText) }
}
