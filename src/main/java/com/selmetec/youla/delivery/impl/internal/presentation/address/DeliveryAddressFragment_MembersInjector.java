/*
 * Fills the viewModelFactory field of an already-built DeliveryAddressFragment. create stores a
 * provider of DeliveryAddressViewModel.Factory. injectMembers pulls one value from that provider
 * and hands it to injectViewModelFactory, which assigns the field.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryAddressFragment_MembersInjector implements MembersInjector<DeliveryAddressFragment> {
  private final Provider<DeliveryAddressViewModel.Factory> viewModelFactoryProvider;

  private DeliveryAddressFragment_MembersInjector(
      Provider<DeliveryAddressViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryAddressFragment> create(
      Provider<DeliveryAddressViewModel.Factory> viewModelFactoryProvider) {
    return new DeliveryAddressFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressFragment instance) {
    // Runs once per fragment passed in and only assigns a field, so it has to run before the
    // fragment first reads viewModelFactory. Otherwise that read sees null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly from another class, so the field cannot be private.
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryAddressFragment instance,
      DeliveryAddressViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
