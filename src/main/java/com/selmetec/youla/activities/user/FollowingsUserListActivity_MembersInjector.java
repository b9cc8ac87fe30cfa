/*
 * Static setters through which the dependency injector fills the three @Inject fields of
 * FollowingsUserListActivity. Each setter assigns directly, which needs those fields to be
 * package-visible from this same package.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.subscriptions.SubscriptionsRepository;

public final class FollowingsUserListActivity_MembersInjector {
  public static void injectAnalytics(
      FollowingsUserListActivity instance, SubscribeAnalyticsImpl analytics) {
    instance.analytics = analytics;
  }

  public static void injectSubscriptionsRepository(
      FollowingsUserListActivity instance, SubscriptionsRepository subscriptionsRepository) {
    instance.subscriptionsRepository = subscriptionsRepository;
  }

  public static void injectImageLoaderProvider(
      FollowingsUserListActivity instance, ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
