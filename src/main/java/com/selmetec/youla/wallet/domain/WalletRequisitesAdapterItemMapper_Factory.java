/*
 * Supplies WalletRequisitesAdapterItemMapper instances for Dagger. Each get() resolves a
 * ResourceProvider, a WalletRequisitesFieldAdapterItemMapper and a YPhoneValidator, in that order,
 * and hands them to the constructor. The static create() wraps providers, and newInstance() builds
 * directly from resolved objects.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesAdapterItemMapper_Factory implements Factory<WalletRequisitesAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // The field adapter item mapper comes from its own factory, which needs only a ResourceProvider,
  // so ResourceProvider reaches this mapper both directly and through that nested dependency.
  private final Provider<WalletRequisitesFieldAdapterItemMapper> fieldAdapterItemMapperProvider;

  // Same YPhoneValidator type that WalletFieldValidator receives.
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public WalletRequisitesAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesFieldAdapterItemMapper> fieldAdapterItemMapperProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.fieldAdapterItemMapperProvider = fieldAdapterItemMapperProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public WalletRequisitesAdapterItemMapper get() {
    // Three providers map to three arguments, evaluated left to right; a new mapper is built per
    // call.
    return newInstance(resourceProvider.get(), fieldAdapterItemMapperProvider.get(), phoneValidatorProvider.get());
  }

  public static WalletRequisitesAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletRequisitesFieldAdapterItemMapper> fieldAdapterItemMapperProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new WalletRequisitesAdapterItemMapper_Factory(resourceProvider, fieldAdapterItemMapperProvider, phoneValidatorProvider);
  }

  public static WalletRequisitesAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      WalletRequisitesFieldAdapterItemMapper fieldAdapterItemMapper,
      YPhoneValidator phoneValidator) {
    return new WalletRequisitesAdapterItemMapper(resourceProvider, fieldAdapterItemMapper, phoneValidator);
  }
}
