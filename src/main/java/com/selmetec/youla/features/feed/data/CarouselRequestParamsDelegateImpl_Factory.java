/*
 * Supplies CarouselRequestParamsDelegateImpl instances built from an RxFilterManager and a
 * FilterParamsMapper. create stores the two providers, and get() resolves both and forwards them
 * to newInstance. newInstance is the one place that calls the constructor, so code that already
 * holds the two objects can use it directly without a factory.
 */
package com.selmetec.youla.features.feed.data;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarouselRequestParamsDelegateImpl_Factory implements Factory<CarouselRequestParamsDelegateImpl> {
  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<FilterParamsMapper> paramsMapperProvider;

  private CarouselRequestParamsDelegateImpl_Factory(Provider<RxFilterManager> filterManagerProvider,
      Provider<FilterParamsMapper> paramsMapperProvider) {
    this.filterManagerProvider = filterManagerProvider;
    this.paramsMapperProvider = paramsMapperProvider;
  }

  @Override
  public CarouselRequestParamsDelegateImpl get() {
    // The filter manager is resolved before the mapper because Java evaluates arguments left to
    // right; each call produces a fresh delegate.
    return newInstance(filterManagerProvider.get(), paramsMapperProvider.get());
  }

  public static CarouselRequestParamsDelegateImpl_Factory create(
      Provider<RxFilterManager> filterManagerProvider,
      Provider<FilterParamsMapper> paramsMapperProvider) {
    return new CarouselRequestParamsDelegateImpl_Factory(filterManagerProvider, paramsMapperProvider);
  }

  // The argument order here must match the constructor's parameter order.
  public static CarouselRequestParamsDelegateImpl newInstance(RxFilterManager filterManager,
      FilterParamsMapper paramsMapper) {
    return new CarouselRequestParamsDelegateImpl(filterManager, paramsMapper);
  }
}
