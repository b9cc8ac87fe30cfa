/*
 * Dagger factory for a CarouselAnalyticsModelFactory that has no dependencies. create returns one
 * shared factory, held lazily by the nested holder class. get and newInstance build a new model
 * factory on every call, so the result is not scoped.
 */
package com.selmetec.youla.presentation.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarouselAnalyticsModelFactory_Factory implements Factory<CarouselAnalyticsModelFactory> {
  @Override
  public CarouselAnalyticsModelFactory get() {
    return newInstance();
  }

  public static CarouselAnalyticsModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarouselAnalyticsModelFactory newInstance() {
    return new CarouselAnalyticsModelFactory();
  }

  private static final class InstanceHolder {
    static final CarouselAnalyticsModelFactory_Factory INSTANCE = new CarouselAnalyticsModelFactory_Factory();
  }
}
