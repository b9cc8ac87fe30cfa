/*
 * Builds a new SuggestionInteractor on each provide call, backed by either the GQL or the REST
 * suggestion API. Both variants share one lazily opened SharedPreferences file, so saved history
 * is the same whichever API is chosen. Gson and the emoji remover are fetched from their providers
 * on every build.
 */
package com.selmetec.youla.suggests

import android.app.Application
import com.selmetec.youla.domain.feed.EmojiRemover
import com.selmetec.youla.suggests.api.SearchSuggestionGqlApiImpl
import com.selmetec.youla.suggests.api.SearchSuggestionRestApiImpl
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
internal class SuggestionInteractorProviderImpl @Inject constructor(
    app: Provider<Application>,
    private val apiGqlProvider: Provider<SearchSuggestionGqlApiImpl>,
    private val apiRestProvider: Provider<SearchSuggestionRestApiImpl>,
    private val gsonProvider: Provider<Gson>,
    private val emojiRemoverProvider: Provider<EmojiRemover>,
): SuggestionInteractor.Provider {

    /**
     * Opened on first use rather than at construction, so the Application is only requested once
     * an interactor is built. Mode 0 is private mode.
     */
    private val sharedPreferences by lazy { app.get().getSharedPreferences("history_sp", 0) }

    private fun createGqlInteractor(): SuggestionInteractor {
        return SuggestionInteractorImpl(
            repository = SuggestionRepository(
                api = apiGqlProvider.get(),
                gson = gsonProvider.get(),
                sharedPreferences = sharedPreferences
            ),
            emojiRemover = emojiRemoverProvider.get()
        )
    }

    private fun createRestInteractor(): SuggestionInteractor {
        return SuggestionInteractorImpl(
            repository = SuggestionRepository(
                api = apiRestProvider.get(),
                gson = gsonProvider.get(),
                sharedPreferences = sharedPreferences
            ),
            emojiRemover = emojiRemoverProvider.get()
        )
    }

    /**
     * Nothing is cached: each call creates a new repository and interactor, though their history
     * storage is shared.
     */
    override fun provide(useGQL: Boolean): SuggestionInteractor {
        return if (useGQL) {
            createGqlInteractor()
        } else {
            createRestInteractor()
        }
    }
}
