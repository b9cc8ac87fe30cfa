/*
 * Supplies WalletRequisitesValidator instances for Dagger; each get() resolves a field-error
 * mapper and a ResourceProvider and passes them to the constructor, field-error mapper first.
 */
package com.selmetec.youla.wallet.data;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesValidator_Factory implements Factory<WalletRequisitesValidator> {
  // Same type the scheme mapper depends on; whether the validator and scheme mapper receive one
  // shared mapper depends on how this binding is scoped.
  private final Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public WalletRequisitesValidator_Factory(
      Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.fieldErrorMapperProvider = fieldErrorMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletRequisitesValidator get() {
    // Parameter order here is the reverse of the scheme mapper factory's, field-error mapper
    // before ResourceProvider; a swap would not compile since the two types differ.
    return newInstance(fieldErrorMapperProvider.get(), resourceProvider.get());
  }

  public static WalletRequisitesValidator_Factory create(
      Provider<WalletRequisitesFieldErrorMapper> fieldErrorMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new WalletRequisitesValidator_Factory(fieldErrorMapperProvider, resourceProvider);
  }

  public static WalletRequisitesValidator newInstance(
      WalletRequisitesFieldErrorMapper fieldErrorMapper, ResourceProvider resourceProvider) {
    return new WalletRequisitesValidator(fieldErrorMapper, resourceProvider);
  }
}
