/*
 * Builds an ActiveSellerViewStateMapper from a YAdapterItemFactory and a ResourceProvider. The
 * providers are stored at construction, and each is read once per get before newInstance calls the
 * mapper's constructor.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerViewStateMapper_Factory implements Factory<ActiveSellerViewStateMapper> {
  /**
   * Both providers are read on every get and no mapper is cached, so each call yields a separate
   * mapper.
   */
  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ActiveSellerViewStateMapper_Factory(
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ActiveSellerViewStateMapper get() {
    return newInstance(adapterItemFactoryProvider.get(), resourceProvider.get());
  }

  public static ActiveSellerViewStateMapper_Factory create(
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ActiveSellerViewStateMapper_Factory(adapterItemFactoryProvider, resourceProvider);
  }

  /**
   * Gives callers that already hold both dependencies a direct way to build the mapper, and get
   * goes through here as well.
   */
  public static ActiveSellerViewStateMapper newInstance(YAdapterItemFactory adapterItemFactory,
      ResourceProvider resourceProvider) {
    return new ActiveSellerViewStateMapper(adapterItemFactory, resourceProvider);
  }
}
