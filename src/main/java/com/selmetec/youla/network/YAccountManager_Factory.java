/*
 * Assembles YAccountManager from three injected collaborators: the account cache, the concrete
 * auth status provider and the interactor that updates the user from JSON. The component keeps the
 * three providers in this factory and calls get whenever a manager is needed. Each call pulls a
 * current value from every provider and passes them to the constructor in a fixed order.
 */
package com.selmetec.youla.network;

import com.selmetec.youla.interactor.user.UpdateUserFromJsonInteractor;
import com.selmetec.youla.providers.AuthStatusProviderImpl;
import com.selmetec.youla.repository.cache.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here. get itself keeps no instance, so reusing one manager
 * depends on whatever the component wraps around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YAccountManager_Factory implements Factory<YAccountManager> {
  private final Provider<AccountCache> accountCacheProvider;

  // Unlike the exception handler factory, which asks for the AuthStatusProvider interface, this
  // field is typed to the concrete AuthStatusProviderImpl.
  private final Provider<AuthStatusProviderImpl> authStatusProvider;

  private final Provider<UpdateUserFromJsonInteractor> updateUserInteractorProvider;

  public YAccountManager_Factory(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProviderImpl> authStatusProvider,
      Provider<UpdateUserFromJsonInteractor> updateUserInteractorProvider) {
    this.accountCacheProvider = accountCacheProvider;
    this.authStatusProvider = authStatusProvider;
    this.updateUserInteractorProvider = updateUserInteractorProvider;
  }

  @Override
  public YAccountManager get() {
    // Argument order must match the constructor's parameters: cache, auth status, then interactor.
    // Swapping them fails to compile only where the types differ, which holds for all three here.
    return newInstance(accountCacheProvider.get(), authStatusProvider.get(), updateUserInteractorProvider.get());
  }

  public static YAccountManager_Factory create(Provider<AccountCache> accountCacheProvider,
      Provider<AuthStatusProviderImpl> authStatusProvider,
      Provider<UpdateUserFromJsonInteractor> updateUserInteractorProvider) {
    return new YAccountManager_Factory(accountCacheProvider, authStatusProvider, updateUserInteractorProvider);
  }

  // Builds a manager straight from resolved objects, without going through providers.
  public static YAccountManager newInstance(AccountCache accountCache,
      AuthStatusProviderImpl authStatusProvider, UpdateUserFromJsonInteractor updateUserInteractor) {
    return new YAccountManager(accountCache, authStatusProvider, updateUserInteractor);
  }
}
