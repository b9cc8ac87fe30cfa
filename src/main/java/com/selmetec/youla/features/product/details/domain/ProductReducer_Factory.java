/*
 * Builds ProductReducer objects for Dagger from three providers: a ResourceProvider, a
 * VasIdToVasTypeMapper and a DeliveryDescriptionTextMapper. create stores the providers, and get
 * reads one value from each and passes them through newInstance to the reducer's constructor. The
 * scope metadata names ActivityScope, yet get here never returns a stored reducer, so any reuse
 * within an activity has to come from whatever wraps this factory.
 */
package com.selmetec.youla.features.product.details.domain;

import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.presentation.mapper.DeliveryDescriptionTextMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records ActivityScope as metadata only; nothing in this class enforces it.
 */
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductReducer_Factory implements Factory<ProductReducer> {
  // Each of the three providers is read anew on every get call, so a reducer receives whatever its
  // providers return at that moment.
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider;

  private final Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider;

  private ProductReducer_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider,
      Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.vasIdToVasTypeMapperProvider = vasIdToVasTypeMapperProvider;
    this.deliveryDescriptionTextMapperProvider = deliveryDescriptionTextMapperProvider;
  }

  @Override
  public ProductReducer get() {
    return newInstance(resourceProviderProvider.get(), vasIdToVasTypeMapperProvider.get(), deliveryDescriptionTextMapperProvider.get());
  }

  public static ProductReducer_Factory create(Provider<ResourceProvider> resourceProviderProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider,
      Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider) {
    return new ProductReducer_Factory(resourceProviderProvider, vasIdToVasTypeMapperProvider, deliveryDescriptionTextMapperProvider);
  }

  // Direct construction with ready values; the argument order follows the reducer constructor.
  public static ProductReducer newInstance(ResourceProvider resourceProvider,
      VasIdToVasTypeMapper vasIdToVasTypeMapper,
      DeliveryDescriptionTextMapper deliveryDescriptionTextMapper) {
    return new ProductReducer(resourceProvider, vasIdToVasTypeMapper, deliveryDescriptionTextMapper);
  }
}
