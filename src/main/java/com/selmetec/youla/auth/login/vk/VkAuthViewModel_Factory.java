/*
 * Builds VkAuthViewModel instances from an auth delegate provider and an A/B config provider. get
 * fetches both values on every call and forwards them to newInstance, so each call gives a new
 * view model and nothing is cached.
 */
package com.selmetec.youla.auth.login.vk;

import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkAuthViewModel_Factory implements Factory<VkAuthViewModel> {
  private final Provider<AuthDelegate> authDelegateProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private VkAuthViewModel_Factory(Provider<AuthDelegate> authDelegateProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.authDelegateProvider = authDelegateProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public VkAuthViewModel get() {
    // The auth delegate is requested before the config because Java evaluates arguments left to
    // right. If it throws, the config provider is never asked.
    return newInstance(authDelegateProvider.get(), abConfigProviderProvider.get());
  }

  public static VkAuthViewModel_Factory create(Provider<AuthDelegate> authDelegateProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new VkAuthViewModel_Factory(authDelegateProvider, abConfigProviderProvider);
  }

  public static VkAuthViewModel newInstance(AuthDelegate authDelegate,
      AbConfigProvider abConfigProvider) {
    return new VkAuthViewModel(authDelegate, abConfigProvider);
  }
}
