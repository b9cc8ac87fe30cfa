/*
 * Dagger Factory for SearchSuggestionGqlMapper, which needs no dependencies. One shared factory
 * instance serves every create() call, while each get() still builds a new mapper.
 */
package com.selmetec.youla.filters.data.mapper;

import dagger.internal.Factory;

public final class SearchSuggestionGqlMapper_Factory
    implements Factory<SearchSuggestionGqlMapper> {
  @Override
  public SearchSuggestionGqlMapper get() {
    return newInstance();
  }

  public static SearchSuggestionGqlMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionGqlMapper newInstance() {
    return new SearchSuggestionGqlMapper();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SearchSuggestionGqlMapper_Factory INSTANCE = new SearchSuggestionGqlMapper_Factory();
  }
}
