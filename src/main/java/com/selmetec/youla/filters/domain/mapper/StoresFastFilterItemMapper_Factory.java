/*
 * Dagger factory that creates a StoresFastFilterItemMapper around a FastFiltersItemGenerator.
 * create() stores the provider, and get() resolves it and delegates to newInstance, which can also
 * be called directly with a generator.
 */
package com.selmetec.youla.filters.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StoresFastFilterItemMapper_Factory implements Factory<StoresFastFilterItemMapper> {
  private final Provider<FastFiltersItemGenerator> generatorProvider;

  public StoresFastFilterItemMapper_Factory(
      Provider<FastFiltersItemGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public StoresFastFilterItemMapper get() {
    // The generator is fetched here, not in the constructor, so the provider is consulted once for
    // each mapper built.
    return newInstance(generatorProvider.get());
  }

  public static StoresFastFilterItemMapper_Factory create(
      Provider<FastFiltersItemGenerator> generatorProvider) {
    return new StoresFastFilterItemMapper_Factory(generatorProvider);
  }

  public static StoresFastFilterItemMapper newInstance(FastFiltersItemGenerator generator) {
    return new StoresFastFilterItemMapper(generator);
  }
}
