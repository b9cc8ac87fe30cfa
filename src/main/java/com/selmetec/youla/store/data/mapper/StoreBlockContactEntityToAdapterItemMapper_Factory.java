/*
 * Supplies StoreBlockContactEntityToAdapterItemMapper objects wired with a resource provider, a
 * phone validator and main-page settings. The static create stores the three providers. get()
 * pulls one value from each and passes them through newInstance to the mapper's constructor,
 * returning a new mapper per call.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreBlockContactEntityToAdapterItemMapper_Factory implements Factory<StoreBlockContactEntityToAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidator;

  private final Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private StoreBlockContactEntityToAdapterItemMapper_Factory(Provider<ResourceProvider> resourceProvider, Provider<YPhoneValidator> phoneValidator, Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidator = phoneValidator;
    this.mainPageSettingsProvider = mainPageSettingsProvider;
  }

  @Override
  public StoreBlockContactEntityToAdapterItemMapper get() {
    // Resolves resources, validator and settings in that order. Whether the same validator
    // instance comes back each time depends on its provider's binding, not on this code.
    return newInstance(resourceProvider.get(), phoneValidator.get(), mainPageSettingsProvider.get());
  }

  public static StoreBlockContactEntityToAdapterItemMapper_Factory create(Provider<ResourceProvider> resourceProvider, Provider<YPhoneValidator> phoneValidator, Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider) {
    return new StoreBlockContactEntityToAdapterItemMapper_Factory(resourceProvider, phoneValidator, mainPageSettingsProvider);
  }

  /**
   * Direct constructor call without providers; all three arguments are handed over as given.
   */
  public static StoreBlockContactEntityToAdapterItemMapper newInstance(ResourceProvider resourceProvider, YPhoneValidator phoneValidator, StoreBlockMainPageSettingsProvider mainPageSettingsProvider) {
    return new StoreBlockContactEntityToAdapterItemMapper(resourceProvider, phoneValidator, mainPageSettingsProvider);
  }
}
