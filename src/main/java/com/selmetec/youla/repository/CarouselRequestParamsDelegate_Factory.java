/*
 * Supplies CarouselRequestParamsDelegate to Dagger from two providers, an RxFilterManager and a
 * FilterParamsMapper. Both are read on every get() and passed in that order to the delegate's
 * constructor. Nothing is cached, so each call yields a new delegate.
 */
package com.selmetec.youla.repository;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselRequestParamsDelegate_Factory implements Factory<CarouselRequestParamsDelegate> {
  private final Provider<RxFilterManager> fmProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  public CarouselRequestParamsDelegate_Factory(Provider<RxFilterManager> fmProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider) {
    this.fmProvider = fmProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
  }

  @Override
  public CarouselRequestParamsDelegate get() {
    // The filter manager comes first and the mapper second, the order that newInstance and the
    // delegate's constructor expect.
    return newInstance(fmProvider.get(), filterParamsMapperProvider.get());
  }

  public static CarouselRequestParamsDelegate_Factory create(
      Provider<RxFilterManager> fmProvider, Provider<FilterParamsMapper> filterParamsMapperProvider) {
    return new CarouselRequestParamsDelegate_Factory(fmProvider, filterParamsMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved and bypasses the providers, so a delegate can be
   * built without a Dagger graph.
   */
  public static CarouselRequestParamsDelegate newInstance(RxFilterManager fm,
      FilterParamsMapper filterParamsMapper) {
    return new CarouselRequestParamsDelegate(fm, filterParamsMapper);
  }
}
