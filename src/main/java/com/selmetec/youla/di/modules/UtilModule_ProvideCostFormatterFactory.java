/*
 * Supplies CostFormatter from UtilModule using a ResourceProvider. Each get() resolves that
 * provider and hands the value to the static provideCostFormatter, which calls the module and
 * throws a NullPointerException if it returns null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata; this factory itself calls the module on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideCostFormatterFactory implements Factory<CostFormatter> {
  private final UtilModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private UtilModule_ProvideCostFormatterFactory(UtilModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CostFormatter get() {
    return provideCostFormatter(module, resourceProvider.get());
  }

  public static UtilModule_ProvideCostFormatterFactory create(UtilModule module,
      Provider<ResourceProvider> resourceProvider) {
    return new UtilModule_ProvideCostFormatterFactory(module, resourceProvider);
  }

  // Lets a caller that holds a ResourceProvider obtain a formatter without the factory, with the
  // same null check.
  public static CostFormatter provideCostFormatter(UtilModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCostFormatter(resourceProvider));
  }
}
