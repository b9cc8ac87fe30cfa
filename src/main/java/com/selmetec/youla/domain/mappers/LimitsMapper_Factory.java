/*
 * Assembles LimitsMapper, the top of a chain of mapper types in this package. It needs a
 * LimitsPreviewProductMapper and a LimitsBlockMapper, plus a ResourceProvider and an
 * AbConfigProvider. create captures the four providers, and they are only read inside get. get
 * resolves them in order and builds one new mapper per call through newInstance.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class LimitsMapper_Factory implements Factory<LimitsMapper> {
  // Provider for the preview-product mapper, which is the first constructor argument; its position
  // must match the LimitsMapper constructor.
  private final Provider<LimitsPreviewProductMapper> limitsPreviewProductMapperProvider;

  private final Provider<LimitsBlockMapper> limitsBlockMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private LimitsMapper_Factory(
      Provider<LimitsPreviewProductMapper> limitsPreviewProductMapperProvider,
      Provider<LimitsBlockMapper> limitsBlockMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.limitsPreviewProductMapperProvider = limitsPreviewProductMapperProvider;
    this.limitsBlockMapperProvider = limitsBlockMapperProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LimitsMapper get() {
    // get asks each provider again, so any dependency whose binding is unscoped is rebuilt too.
    // Repeated calls can therefore create a whole new tree of mappers.
    return newInstance(limitsPreviewProductMapperProvider.get(), limitsBlockMapperProvider.get(), resourceProvider.get(), abConfigProvider.get());
  }

  public static LimitsMapper_Factory create(
      Provider<LimitsPreviewProductMapper> limitsPreviewProductMapperProvider,
      Provider<LimitsBlockMapper> limitsBlockMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new LimitsMapper_Factory(limitsPreviewProductMapperProvider, limitsBlockMapperProvider, resourceProvider, abConfigProvider);
  }

  // Used by get, and usable directly when all four mappers and providers are already at hand.
  public static LimitsMapper newInstance(LimitsPreviewProductMapper limitsPreviewProductMapper,
      LimitsBlockMapper limitsBlockMapper, ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider) {
    return new LimitsMapper(limitsPreviewProductMapper, limitsBlockMapper, resourceProvider, abConfigProvider);
  }
}
