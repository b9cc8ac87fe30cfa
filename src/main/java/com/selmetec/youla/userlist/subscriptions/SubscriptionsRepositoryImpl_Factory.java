/*
 * Builds SubscriptionsRepositoryImpl objects for Dagger from a SubscriptionsApi and a
 * SubscriptionsDao resolved through Providers.
 */
package com.selmetec.youla.userlist.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Singleton scope for this binding. The factory itself does not cache, since get()
 * constructs a new repository on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  private final Provider<SubscriptionsApi> apiProvider;

  private final Provider<SubscriptionsDao> daoProvider;

  public SubscriptionsRepositoryImpl_Factory(Provider<SubscriptionsApi> apiProvider,
      Provider<SubscriptionsDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    // The API is resolved before the DAO, and nothing in this method stops a second call from
    // creating a second repository.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static SubscriptionsRepositoryImpl_Factory create(Provider<SubscriptionsApi> apiProvider,
      Provider<SubscriptionsDao> daoProvider) {
    return new SubscriptionsRepositoryImpl_Factory(apiProvider, daoProvider);
  }

  public static SubscriptionsRepositoryImpl newInstance(SubscriptionsApi api, SubscriptionsDao dao) {
    return new SubscriptionsRepositoryImpl(api, dao);
  }
}
