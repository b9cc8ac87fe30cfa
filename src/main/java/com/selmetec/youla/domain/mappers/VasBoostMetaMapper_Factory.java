/*
 * Produces VasBoostMetaMapper objects, which need a ResourceProvider, a CostFormatter and an
 * AbConfigProvider; VasBoostMapper_Factory takes a provider of this type. The providers are passed
 * once to create and held in final fields. Each get call queries all three in order and builds a
 * new mapper through newInstance.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.config.api.AbConfigProvider;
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
public final class VasBoostMetaMapper_Factory implements Factory<VasBoostMetaMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // AB config provider, passed as the last constructor argument. If the fields or parameters are
  // reordered, get's argument order must stay aligned with newInstance.
  private final Provider<AbConfigProvider> abConfigProvider;

  private VasBoostMetaMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VasBoostMetaMapper get() {
    return newInstance(resourceProvider.get(), costFormatterProvider.get(), abConfigProvider.get());
  }

  public static VasBoostMetaMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new VasBoostMetaMapper_Factory(resourceProvider, costFormatterProvider, abConfigProvider);
  }

  // Direct construction path, used by get and open to callers that already hold the three
  // dependencies.
  public static VasBoostMetaMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter, AbConfigProvider abConfigProvider) {
    return new VasBoostMetaMapper(resourceProvider, costFormatter, abConfigProvider);
  }
}
