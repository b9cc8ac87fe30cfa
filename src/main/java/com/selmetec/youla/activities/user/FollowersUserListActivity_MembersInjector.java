/*
 * Static setters through which the dependency injector fills the three @Inject fields of
 * FollowersUserListActivity. Each setter writes straight into its field, which works because those
 * fields are package-visible and this class is in the same package.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.subscriptions.SubscriptionsRepository;

public final class FollowersUserListActivity_MembersInjector {
  public static void injectAnalytics(
      FollowersUserListActivity instance, SubscribeAnalyticsImpl analytics) {
    instance.analytics = analytics;
  }

  public static void injectSubscriptionsRepository(
      FollowersUserListActivity instance, SubscriptionsRepository subscriptionsRepository) {
    instance.subscriptionsRepository = subscriptionsRepository;
  }

  public static void injectImageLoaderProvider(
      FollowersUserListActivity instance, ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
