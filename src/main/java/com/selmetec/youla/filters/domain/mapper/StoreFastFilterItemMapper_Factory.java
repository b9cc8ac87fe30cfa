/*
 * Dagger Factory that builds a new StoreFastFilterItemMapper on each get(), giving it the
 * FastFiltersItemGenerator resolved from generatorProvider at that call.
 */
package com.selmetec.youla.filters.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFastFilterItemMapper_Factory
    implements Factory<StoreFastFilterItemMapper> {
  private final Provider<FastFiltersItemGenerator> generatorProvider;

  public StoreFastFilterItemMapper_Factory(
      Provider<FastFiltersItemGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public StoreFastFilterItemMapper get() {
    return newInstance(generatorProvider.get());
  }

  /**
   * create only wraps the Provider; the generator is not resolved until get().
   */
  public static StoreFastFilterItemMapper_Factory create(
      Provider<FastFiltersItemGenerator> generatorProvider) {
    return new StoreFastFilterItemMapper_Factory(generatorProvider);
  }

  public static StoreFastFilterItemMapper newInstance(FastFiltersItemGenerator generator) {
    return new StoreFastFilterItemMapper(generator);
  }
}
