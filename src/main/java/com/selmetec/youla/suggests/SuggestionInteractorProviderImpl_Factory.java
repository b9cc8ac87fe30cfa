/*
 * Builds SuggestionInteractorProviderImpl for the Dagger graph from five providers: the
 * application, the GraphQL and REST suggestion APIs, Gson and an emoji remover. create() stores
 * the providers once. Each get() passes them on to newInstance() without resolving any of them, so
 * the interactor decides when each dependency is fetched. The Singleton scope is only recorded as
 * metadata, and get() builds a new instance on every call.
 */
package com.selmetec.youla.suggests;

import android.app.Application;

import com.selmetec.youla.domain.feed.EmojiRemover;
import com.selmetec.youla.suggests.api.SearchSuggestionGqlApiImpl;
import com.selmetec.youla.suggests.api.SearchSuggestionRestApiImpl;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SuggestionInteractorProviderImpl_Factory implements Factory<SuggestionInteractorProviderImpl> {
  private final Provider<Application> application;

  private final Provider<SearchSuggestionGqlApiImpl> gqlApi;

  private final Provider<SearchSuggestionRestApiImpl> restApi;

  private final Provider<Gson> gson;

  private final Provider<EmojiRemover> emojiRemover;

  private SuggestionInteractorProviderImpl_Factory(Provider<Application> application,
      Provider<SearchSuggestionGqlApiImpl> gqlApi, Provider<SearchSuggestionRestApiImpl> restApi,
      Provider<Gson> gson, Provider<EmojiRemover> emojiRemover) {
    this.application = application;
    this.gqlApi = gqlApi;
    this.restApi = restApi;
    this.gson = gson;
    this.emojiRemover = emojiRemover;
  }

  @Override
  public SuggestionInteractorProviderImpl get() {
    // No provider is called here. The dagger providers are accepted by newInstance() as
    // javax.inject.Provider, which they extend.
    return newInstance(application, gqlApi, restApi, gson, emojiRemover);
  }

  public static SuggestionInteractorProviderImpl_Factory create(
      Provider<Application> application, Provider<SearchSuggestionGqlApiImpl> gqlApi,
      Provider<SearchSuggestionRestApiImpl> restApi, Provider<Gson> gson,
      Provider<EmojiRemover> emojiRemover) {
    return new SuggestionInteractorProviderImpl_Factory(application, gqlApi, restApi, gson, emojiRemover);
  }

  /**
   * Public, so code outside the graph can build the interactor from its own providers; none of
   * them is resolved while it is constructed.
   */
  public static SuggestionInteractorProviderImpl newInstance(javax.inject.Provider<Application> application,
      javax.inject.Provider<SearchSuggestionGqlApiImpl> gqlApi,
      javax.inject.Provider<SearchSuggestionRestApiImpl> restApi, javax.inject.Provider<Gson> gson,
      javax.inject.Provider<EmojiRemover> emojiRemover) {
    return new SuggestionInteractorProviderImpl(application, gqlApi, restApi, gson, emojiRemover);
  }
}
