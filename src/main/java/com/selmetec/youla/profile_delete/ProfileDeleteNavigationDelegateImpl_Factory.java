/*
 * Builds ProfileDeleteNavigationDelegateImpl objects for Dagger. get takes a SupportHelper from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.selmetec.youla.profile_delete;

import com.selmetec.youla.utils.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteNavigationDelegateImpl_Factory implements Factory<ProfileDeleteNavigationDelegateImpl> {
  private final Provider<SupportHelper> supportHelperProvider;

  public ProfileDeleteNavigationDelegateImpl_Factory(Provider<SupportHelper> supportHelperProvider) {
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public ProfileDeleteNavigationDelegateImpl get() {
    // Nothing is cached here. Each call asks the provider again and constructs a new delegate, so
    // any sharing depends on how the provider is wired.
    return newInstance(supportHelperProvider.get());
  }

  public static ProfileDeleteNavigationDelegateImpl_Factory create(Provider<SupportHelper> supportHelperProvider) {
    return new ProfileDeleteNavigationDelegateImpl_Factory(supportHelperProvider);
  }

  /**
   * Static path that needs no provider, for callers that already hold a SupportHelper.
   */
  public static ProfileDeleteNavigationDelegateImpl newInstance(SupportHelper supportHelper) {
    return new ProfileDeleteNavigationDelegateImpl(supportHelper);
  }
}
