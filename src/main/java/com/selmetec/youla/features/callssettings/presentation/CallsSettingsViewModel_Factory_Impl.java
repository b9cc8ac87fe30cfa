/*
 * Adapts CallsSettingsViewModel_Factory to the CallsSettingsViewModel.Factory interface that
 * CallsSettingsFragment receives. create forwards each SavedStateHandle to the delegate's get. The
 * two static methods wrap one new adapter in InstanceFactory, whose provider returns that same
 * adapter on every get.
 */
package com.selmetec.youla.features.callssettings.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class CallsSettingsViewModel_Factory_Impl implements CallsSettingsViewModel.Factory {
  private final CallsSettingsViewModel_Factory delegateFactory;

  CallsSettingsViewModel_Factory_Impl(CallsSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns the provider as dagger.internal.Provider.
   */
  public static Provider<CallsSettingsViewModel.Factory> createFactoryProvider(
      CallsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallsSettingsViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public CallsSettingsViewModel create(SavedStateHandle handle) {
    // Any handle, including null, is passed to the delegate unchanged.
    return delegateFactory.get(handle);
  }

  /**
   * Same adapter wrapped the same way, returned as javax.inject.Provider for callers expecting
   * that type.
   */
  public static javax.inject.Provider<CallsSettingsViewModel.Factory> create(
      CallsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CallsSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
