/*
 * Builds SubscriptionsRepository from a SubscriptionApi, an Android ContentResolver and a
 * UserToContentValuesListMapper. get() pulls one of each from its provider, and newInstance passes
 * them in that order to the repository constructor. create is the static way to make the factory.
 */
package com.selmetec.youla.subscriptions;

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<ContentResolver> crProvider;

  private final Provider<UserToContentValuesListMapper> cvMapperProvider;

  public SubscriptionsRepository_Factory(Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<ContentResolver> crProvider,
      Provider<UserToContentValuesListMapper> cvMapperProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.crProvider = crProvider;
    this.cvMapperProvider = cvMapperProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // SubscriptionApi is resolved first. If its provider is SubscriptionApi_Factory, this call
    // also resolves an ApiUrlProvider and a RequestManager before the ContentResolver is fetched.
    return newInstance(subscriptionApiProvider.get(), crProvider.get(), cvMapperProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<ContentResolver> crProvider,
      Provider<UserToContentValuesListMapper> cvMapperProvider) {
    return new SubscriptionsRepository_Factory(subscriptionApiProvider, crProvider, cvMapperProvider);
  }

  public static SubscriptionsRepository newInstance(SubscriptionApi subscriptionApi,
      ContentResolver cr, UserToContentValuesListMapper cvMapper) {
    return new SubscriptionsRepository(subscriptionApi, cr, cvMapper);
  }
}
