/*
 * Creates NativeAdParamsProvider instances from the current user info, which comes through a
 * Provider stored when the factory is created.
 */
package com.selmetec.youla.adverts.impl.internal.data;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeAdParamsProvider_Factory implements Factory<NativeAdParamsProvider> {
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  // The constructor is private, so instances come only from create(), which forwards the provider
  // unchanged.
  private NativeAdParamsProvider_Factory(Provider<CurrentUserInfoProvider> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public NativeAdParamsProvider get() {
    // The user info provider is resolved on every call, so each new NativeAdParamsProvider gets
    // whatever that provider returns at that moment.
    return newInstance(userInfoProvider.get());
  }

  public static NativeAdParamsProvider_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    return new NativeAdParamsProvider_Factory(userInfoProvider);
  }

  public static NativeAdParamsProvider newInstance(CurrentUserInfoProvider userInfoProvider) {
    return new NativeAdParamsProvider(userInfoProvider);
  }
}
