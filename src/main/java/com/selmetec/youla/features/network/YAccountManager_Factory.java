/*
 * Builds YAccountManager objects for Dagger from three providers: an AccountCache, an
 * AuthStatusProviderImpl and an UpdateUserFromJsonInteractor. create stores the providers once.
 * Each later get() takes one value from every provider and passes them to newInstance, which calls
 * the constructor in that same order. The Singleton scope annotation is only metadata here,
 * because this class builds a new YAccountManager on every get().
 */
package com.selmetec.youla.features.network;

import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.domain.interactor.UpdateUserFromJsonInteractor;
import com.selmetec.youla.providers.AuthStatusProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YAccountManager_Factory implements Factory<YAccountManager> {
  private final Provider<AccountCache> cacheProvider;

  private final Provider<AuthStatusProviderImpl> authStatusProviderProvider;

  private final Provider<UpdateUserFromJsonInteractor> interactorProvider;

  private YAccountManager_Factory(Provider<AccountCache> cacheProvider,
      Provider<AuthStatusProviderImpl> authStatusProviderProvider,
      Provider<UpdateUserFromJsonInteractor> interactorProvider) {
    this.cacheProvider = cacheProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public YAccountManager get() {
    // Providers are read in constructor order, and each call asks all three again.
    return newInstance(cacheProvider.get(), authStatusProviderProvider.get(), interactorProvider.get());
  }

  public static YAccountManager_Factory create(Provider<AccountCache> cacheProvider,
      Provider<AuthStatusProviderImpl> authStatusProviderProvider,
      Provider<UpdateUserFromJsonInteractor> interactorProvider) {
    return new YAccountManager_Factory(cacheProvider, authStatusProviderProvider, interactorProvider);
  }

  public static YAccountManager newInstance(AccountCache cache,
      AuthStatusProviderImpl authStatusProvider, UpdateUserFromJsonInteractor interactor) {
    // Static, so code that already holds the three values can build the manager without any
    // providers.
    return new YAccountManager(cache, authStatusProvider, interactor);
  }
}
