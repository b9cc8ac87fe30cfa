/*
 * Dagger factory for VasPlansMapper, which needs a ResourceProvider and a CostFormatter. create
 * records both providers, and get queries them in that order on each call. newInstance performs
 * the constructor call, so every get produces a distinct mapper.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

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
public final class VasPlansMapper_Factory implements Factory<VasPlansMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private constructor, so instances come only from create, which takes the two providers.
  private VasPlansMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public VasPlansMapper get() {
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static VasPlansMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new VasPlansMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Argument order must stay resource provider first and cost formatter second, as in the
  // constructor.
  public static VasPlansMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new VasPlansMapper(resourceProvider, costFormatter);
  }
}
