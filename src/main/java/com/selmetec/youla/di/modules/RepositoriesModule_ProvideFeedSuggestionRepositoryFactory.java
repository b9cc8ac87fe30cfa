/*
 * Supplies the feed SuggestionRepository from four dependencies, each read from its provider: a
 * SearchSuggestionApi, a SearchSuggestionRestMapper, a Gson and SharedPreferences. These go, with
 * the stored module, into provideFeedSuggestionRepository. The static proxy wraps that call with a
 * null check, and get() feeds it the current provider values. It shares the SuggestionRepository
 * type with the store suggestion factory but takes the SearchSuggestionRestMapper rather than the
 * SearchSuggestionGqlMapper.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.filters.data.api.SearchSuggestionApi;
import com.selmetec.youla.filters.data.mapper.SearchSuggestionRestMapper;
import com.selmetec.youla.suggests.SuggestionRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideFeedSuggestionRepositoryFactory implements Factory<SuggestionRepository> {
    @Override
    public SuggestionRepository get() {
        // Providers are read in the order api, mapper, gson, preferences. Every call repeats this
        // and reruns the module method, so nothing is cached at this level.
        return provideFeedSuggestionRepository(module, apiProvider.get(), mapperProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<SearchSuggestionApi> apiProvider;

    /**
     * Typed as the SearchSuggestionRestMapper so it matches the second parameter of the module
     * method.
     */
    private final Provider<SearchSuggestionRestMapper> mapperProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public RepositoriesModule_ProvideFeedSuggestionRepositoryFactory(
            RepositoriesModule module,
            Provider<SearchSuggestionApi> apiProvider,
            Provider<SearchSuggestionRestMapper> mapperProvider,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Static alternative to the constructor with identical arguments; it adds no validation.
     */
    public static RepositoriesModule_ProvideFeedSuggestionRepositoryFactory create(
            RepositoriesModule module,
            Provider<SearchSuggestionApi> apiProvider,
            Provider<SearchSuggestionRestMapper> mapperProvider,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new RepositoriesModule_ProvideFeedSuggestionRepositoryFactory(module, apiProvider, mapperProvider, gsonProvider, sharedPreferencesProvider);
    }

    /** Proxies {@link RepositoriesModule#provideFeedSuggestionRepository(SearchSuggestionApi, SearchSuggestionRestMapper, Gson, SharedPreferences)}. */
    public static SuggestionRepository provideFeedSuggestionRepository(
            RepositoriesModule instance,
            SearchSuggestionApi searchSuggestionApi,
            SearchSuggestionRestMapper mapper,
            Gson gson,
            SharedPreferences sharedPreferences) {
        // A null from the module method surfaces here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideFeedSuggestionRepository(searchSuggestionApi, mapper, gson, sharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
