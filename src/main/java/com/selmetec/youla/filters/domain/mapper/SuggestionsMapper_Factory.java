/*
 * Dagger Factory for SuggestionsMapper, which takes no dependencies. create() returns one shared
 * factory held in InstanceHolder, and each get() builds a new mapper.
 */
package com.selmetec.youla.filters.domain.mapper;

import dagger.internal.Factory;

public final class SuggestionsMapper_Factory implements Factory<SuggestionsMapper> {
  @Override
  public SuggestionsMapper get() {
    return newInstance();
  }

  public static SuggestionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionsMapper newInstance() {
    return new SuggestionsMapper();
  }

  private static final class InstanceHolder {
    private static final SuggestionsMapper_Factory INSTANCE = new SuggestionsMapper_Factory();
  }
}
