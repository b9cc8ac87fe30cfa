/*
 * Dagger factory for the legacy CurrentUserInfoProvider. It combines the domain-layer
 * CurrentUserInfoProvider and a YAccountManager through
 * UtilModule.provideLegacyCurrentUserInfoProvider. create stores the module and the two providers.
 * get reads both providers and passes the values through the static provide method, which rejects
 * a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here; this class keeps no instance between get
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideLegacyCurrentUserInfoProviderFactory implements Factory<CurrentUserInfoProvider> {
  private final UtilModule module;

  // This is the domain-layer CurrentUserInfoProvider, a different type from the providers-package
  // one this factory returns, so it is written fully qualified.
  private final Provider<com.selmetec.youla.domain.provider.CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private UtilModule_ProvideLegacyCurrentUserInfoProviderFactory(UtilModule module,
      Provider<com.selmetec.youla.domain.provider.CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.module = module;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CurrentUserInfoProvider get() {
    // Both providers are read again on every call; whether that builds new instances depends on
    // their own bindings.
    return provideLegacyCurrentUserInfoProvider(module, currentUserInfoProvider.get(), accountManagerProvider.get());
  }

  public static UtilModule_ProvideLegacyCurrentUserInfoProviderFactory create(UtilModule module,
      Provider<com.selmetec.youla.domain.provider.CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new UtilModule_ProvideLegacyCurrentUserInfoProviderFactory(module, currentUserInfoProvider, accountManagerProvider);
  }

  public static CurrentUserInfoProvider provideLegacyCurrentUserInfoProvider(UtilModule instance,
      com.selmetec.youla.domain.provider.CurrentUserInfoProvider currentUserInfoProvider,
      YAccountManager accountManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a provides method not marked nullable must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyCurrentUserInfoProvider(currentUserInfoProvider, accountManager));
  }
}
