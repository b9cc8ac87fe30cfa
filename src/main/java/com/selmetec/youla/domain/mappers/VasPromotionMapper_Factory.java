/*
 * Provides VasPromotionMapper from a CostFormatter, a ResourceProvider and a
 * VasPromotionMetaMapper, with the same shape as the boost mapper factory. create captures the
 * three providers. get resolves all of them on each call, left to right, and hands them to
 * newInstance, which builds a new mapper.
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
public final class VasPromotionMapper_Factory implements Factory<VasPromotionMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Meta mapper dependency, resolved again on every get; unless its binding is scoped, each
  // promotion mapper receives its own meta mapper.
  private final Provider<VasPromotionMetaMapper> vasPromotionMetaMapperProvider;

  private VasPromotionMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasPromotionMetaMapper> vasPromotionMetaMapperProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.vasPromotionMetaMapperProvider = vasPromotionMetaMapperProvider;
  }

  @Override
  public VasPromotionMapper get() {
    return newInstance(costFormatterProvider.get(), resourceProvider.get(), vasPromotionMetaMapperProvider.get());
  }

  public static VasPromotionMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasPromotionMetaMapper> vasPromotionMetaMapperProvider) {
    return new VasPromotionMapper_Factory(costFormatterProvider, resourceProvider, vasPromotionMetaMapperProvider);
  }

  // Constructor argument order is cost formatter, resource provider, meta mapper, and get must
  // pass its values in this same order.
  public static VasPromotionMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider, VasPromotionMetaMapper vasPromotionMetaMapper) {
    return new VasPromotionMapper(costFormatter, resourceProvider, vasPromotionMetaMapper);
  }
}
