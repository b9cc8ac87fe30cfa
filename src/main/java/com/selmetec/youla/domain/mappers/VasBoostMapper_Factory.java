/*
 * Supplies VasBoostMapper to Dagger from a cost formatter, a resource provider and a
 * VasBoostMetaMapper. The boost mapper therefore depends on the meta mapper type, which in turn
 * needs its own resource, cost and AB config objects. create only stores the three providers. get
 * reads them in declaration order and constructs a new mapper through newInstance.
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
public final class VasBoostMapper_Factory implements Factory<VasBoostMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Resolved on every get, so a new meta mapper is built as well unless its binding is scoped.
  private final Provider<VasBoostMetaMapper> vasBoostMetaMapperProvider;

  private VasBoostMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasBoostMetaMapper> vasBoostMetaMapperProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.vasBoostMetaMapperProvider = vasBoostMetaMapperProvider;
  }

  @Override
  public VasBoostMapper get() {
    return newInstance(costFormatterProvider.get(), resourceProvider.get(), vasBoostMetaMapperProvider.get());
  }

  public static VasBoostMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VasBoostMetaMapper> vasBoostMetaMapperProvider) {
    return new VasBoostMapper_Factory(costFormatterProvider, resourceProvider, vasBoostMetaMapperProvider);
  }

  // Parameter order follows the VasBoostMapper constructor and must stay aligned with get.
  public static VasBoostMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider, VasBoostMetaMapper vasBoostMetaMapper) {
    return new VasBoostMapper(costFormatter, resourceProvider, vasBoostMetaMapper);
  }
}
