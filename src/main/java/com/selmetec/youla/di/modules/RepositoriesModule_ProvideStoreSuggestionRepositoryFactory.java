/*
 * Supplies the store SuggestionRepository from four dependencies read from their providers: a
 * SearchSuggestionApi, a SearchSuggestionGqlMapper, a Gson and SharedPreferences. These go, with
 * the stored module, to provideStoreSuggestionRepository. get() repeats that on every call, and
 * the static proxy makes the call and the null check. The binding differs from the feed suggestion
 * factory only in its module method and its mapper type, SearchSuggestionGqlMapper instead of
 * SearchSuggestionRestMapper.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.filters.data.api.SearchSuggestionApi;
import com.selmetec.youla.filters.data.mapper.SearchSuggestionGqlMapper;
import com.selmetec.youla.suggests.SuggestionRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideStoreSuggestionRepositoryFactory implements Factory<SuggestionRepository> {
    @Override
    public SuggestionRepository get() {
        // Providers are read left to right, api first and preferences last; if one throws, the
        // module method is never reached.
        return provideStoreSuggestionRepository(module, apiProvider.get(), mapperProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<SearchSuggestionApi> apiProvider;

    /**
     * Typed as the SearchSuggestionGqlMapper so it matches the second parameter of the module
     * method.
     */
    private final Provider<SearchSuggestionGqlMapper> mapperProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public RepositoriesModule_ProvideStoreSuggestionRepositoryFactory(
            RepositoriesModule module,
            Provider<SearchSuggestionApi> apiProvider,
            Provider<SearchSuggestionGqlMapper> mapperProvider,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Static shortcut for the constructor; it does not check its arguments, so a null provider
     * fails only on the first get().
     */
    public static RepositoriesModule_ProvideStoreSuggestionRepositoryFactory create(
            RepositoriesModule module,
            Provider<SearchSuggestionApi> apiProvider,
            Provider<SearchSuggestionGqlMapper> mapperProvider,
            Provider<Gson> gsonProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new RepositoriesModule_ProvideStoreSuggestionRepositoryFactory(module, apiProvider, mapperProvider, gsonProvider, sharedPreferencesProvider);
    }

    /** Proxies {@link RepositoriesModule#provideStoreSuggestionRepository(SearchSuggestionApi, SearchSuggestionGqlMapper, Gson, SharedPreferences)}. */
    public static SuggestionRepository provideStoreSuggestionRepository(
            RepositoriesModule instance,
            SearchSuggestionApi searchSuggestionApi,
            SearchSuggestionGqlMapper mapper,
            Gson gson,
            SharedPreferences sharedPreferences) {
        // checkNotNull throws a NullPointerException with this message when the module yields
        // null.
        return Preconditions.checkNotNull(
                instance.provideStoreSuggestionRepository(searchSuggestionApi, mapper, gson, sharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
