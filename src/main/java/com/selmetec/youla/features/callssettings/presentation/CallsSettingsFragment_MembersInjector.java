/*
 * Fills the viewModelFactory field of CallsSettingsFragment. create wraps one provider of
 * CallsSettingsViewModel.Factory. injectMembers resolves one factory per call and writes it
 * through injectViewModelFactory, which assigns the field directly. That direct assignment needs
 * the field to be reachable from this package.
 */
package com.selmetec.youla.features.callssettings.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CallsSettingsFragment_MembersInjector implements MembersInjector<CallsSettingsFragment> {
  /**
   * Resolved once for each fragment injection, not once per injector, so each call to
   * injectMembers gets whatever the provider returns at that time.
   */
  private final Provider<CallsSettingsViewModel.Factory> viewModelFactoryProvider;

  private CallsSettingsFragment_MembersInjector(
      Provider<CallsSettingsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the generic MembersInjector type, so callers depend only on injectMembers.
   */
  public static MembersInjector<CallsSettingsFragment> create(
      Provider<CallsSettingsViewModel.Factory> viewModelFactoryProvider) {
    return new CallsSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallsSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes. A null factory is stored as given.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.callssettings.presentation.CallsSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(CallsSettingsFragment instance,
      CallsSettingsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
