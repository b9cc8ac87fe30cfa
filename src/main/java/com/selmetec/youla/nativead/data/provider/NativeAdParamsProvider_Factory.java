/*
 * Builds NativeAdParamsProvider objects for Dagger around a CurrentUserInfoProvider. The component
 * passes a Provider to create. Each get call resolves that Provider and constructs a new
 * NativeAdParamsProvider through newInstance.
 */
package com.selmetec.youla.nativead.data.provider;

import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NativeAdParamsProvider_Factory implements Factory<NativeAdParamsProvider> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public NativeAdParamsProvider_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public NativeAdParamsProvider get() {
    // The user info dependency is looked up on each call rather than when the factory is created,
    // so the new object receives whatever the Provider returns at that moment.
    return newInstance(currentUserInfoProvider.get());
  }

  public static NativeAdParamsProvider_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new NativeAdParamsProvider_Factory(currentUserInfoProvider);
  }

  public static NativeAdParamsProvider newInstance(
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new NativeAdParamsProvider(currentUserInfoProvider);
  }
}
