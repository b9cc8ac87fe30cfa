/*
 * Dagger Factory that builds a new SearchSuggestionRestMapper on each get(), supplying the Gson
 * instance resolved from gsonProvider at that call.
 */
package com.selmetec.youla.filters.data.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionRestMapper_Factory
    implements Factory<SearchSuggestionRestMapper> {
  private final Provider<Gson> gsonProvider;

  public SearchSuggestionRestMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchSuggestionRestMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static SearchSuggestionRestMapper_Factory create(Provider<Gson> gsonProvider) {
    return new SearchSuggestionRestMapper_Factory(gsonProvider);
  }

  /**
   * Static path for building the mapper directly from a Gson instance, without a Provider.
   */
  public static SearchSuggestionRestMapper newInstance(Gson gson) {
    return new SearchSuggestionRestMapper(gson);
  }
}
