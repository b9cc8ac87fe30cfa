/*
 * Builds ProfileDeleteNavigationDelegateImpl objects for Dagger. create wraps a SupportHelper
 * provider in a factory. Each get call then pulls a SupportHelper from that provider and passes it
 * to newInstance, which runs the constructor.
 */
package com.selmetec.youla.features.settings.profile_delete;

import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDeleteNavigationDelegateImpl_Factory implements Factory<ProfileDeleteNavigationDelegateImpl> {
  private final Provider<SupportHelper> supportHelperProvider;

  // Private, so create is the only way to get a factory. The provider is only stored here, so no
  // SupportHelper is fetched until get runs.
  private ProfileDeleteNavigationDelegateImpl_Factory(
      Provider<SupportHelper> supportHelperProvider) {
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public ProfileDeleteNavigationDelegateImpl get() {
    return newInstance(supportHelperProvider.get());
  }

  public static ProfileDeleteNavigationDelegateImpl_Factory create(
      Provider<SupportHelper> supportHelperProvider) {
    return new ProfileDeleteNavigationDelegateImpl_Factory(supportHelperProvider);
  }

  // Called by get, and usable directly when a SupportHelper is already at hand. It always uses
  // new, so every call returns a separate delegate.
  public static ProfileDeleteNavigationDelegateImpl newInstance(SupportHelper supportHelper) {
    return new ProfileDeleteNavigationDelegateImpl(supportHelper);
  }
}
