/*
 * Constructs WalletRequisitesAdapterItemMapper objects for Dagger from a resource provider, a
 * phone validator and a field adapter-item factory. Each get() pulls one value from each provider
 * and forwards them to newInstance. A new mapper is therefore made per request, while its helpers
 * are whatever the providers return.
 */
package com.selmetec.youla.wallet.requisites.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRequisitesAdapterItemMapper_Factory implements Factory<WalletRequisitesAdapterItemMapper> {
  /**
   * Despite its name, this field holds a Dagger Provider wrapping a ResourceProvider, so get()
   * must call get() on it to reach the resource provider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<WalletFieldAdapterItemFactory> adapterItemFactoryProvider;

  private WalletRequisitesAdapterItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<WalletFieldAdapterItemFactory> adapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public WalletRequisitesAdapterItemMapper get() {
    // Dependencies are resolved in this order: resources, then the phone validator, then the item
    // factory. An exception from any provider stops construction, and no mapper is created.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get(), adapterItemFactoryProvider.get());
  }

  public static WalletRequisitesAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<WalletFieldAdapterItemFactory> adapterItemFactoryProvider) {
    return new WalletRequisitesAdapterItemMapper_Factory(resourceProvider, phoneValidatorProvider, adapterItemFactoryProvider);
  }

  public static WalletRequisitesAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator, WalletFieldAdapterItemFactory adapterItemFactory) {
    return new WalletRequisitesAdapterItemMapper(resourceProvider, phoneValidator, adapterItemFactory);
  }
}
