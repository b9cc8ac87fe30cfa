/*
 * Produces SubscriptionServiceImpl from six dependencies: the subscription API, the account
 * manager, current user info, an Android ContentResolver, a Gson instance and the YExecutors
 * holder. create captures the six providers, get resolves them in declaration order, and
 * newInstance forwards them by position to the constructor. The scope metadata marks the binding
 * as Singleton. Yet get itself stores nothing and builds a new service on every call, so a single
 * shared instance can only come from whoever holds and caches this factory.
 */
package com.selmetec.youla.features.subscriptions.domain;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionServiceApi;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionServiceImpl_Factory implements Factory<SubscriptionServiceImpl> {
  private final Provider<SubscriptionServiceApi> subscriptionServiceApiProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the last dependency. The fields, create, get and newInstance all list the six
   * dependencies in the same order, so adding or reordering one means updating all four places
   * together.
   */
  private final Provider<YExecutors> executorsProvider;

  private SubscriptionServiceImpl_Factory(
      Provider<SubscriptionServiceApi> subscriptionServiceApiProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Gson> gsonProvider,
      Provider<YExecutors> executorsProvider) {
    this.subscriptionServiceApiProvider = subscriptionServiceApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public SubscriptionServiceImpl get() {
    // Each call performs six provider lookups before constructing. Whether those return shared or
    // new dependency objects depends on the providers passed to create, not on this class.
    return newInstance(subscriptionServiceApiProvider.get(), accountManagerProvider.get(), currentUserInfoProvider.get(), contentResolverProvider.get(), gsonProvider.get(), executorsProvider.get());
  }

  public static SubscriptionServiceImpl_Factory create(
      Provider<SubscriptionServiceApi> subscriptionServiceApiProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Gson> gsonProvider,
      Provider<YExecutors> executorsProvider) {
    return new SubscriptionServiceImpl_Factory(subscriptionServiceApiProvider, accountManagerProvider, currentUserInfoProvider, contentResolverProvider, gsonProvider, executorsProvider);
  }

  /**
   * Constructor shortcut that bypasses providers entirely. The caller supplies all six objects,
   * and no validation or copying is done here before they reach the constructor.
   */
  public static SubscriptionServiceImpl newInstance(SubscriptionServiceApi subscriptionServiceApi,
      YAccountManager accountManager, CurrentUserInfoProvider currentUserInfoProvider,
      ContentResolver contentResolver, Gson gson, YExecutors executors) {
    return new SubscriptionServiceImpl(subscriptionServiceApi, accountManager, currentUserInfoProvider, contentResolver, gson, executors);
  }
}
