/*
 * Static setters that put the recommended-seller analytics, the scheduler factory and the
 * blacklist repository into UserProfileActivity's package-private fields. Each method copies the
 * given reference directly with no check, and toggleUserBlockedStatus and sendProfileShowEvent use
 * these fields later.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.analitycs.RecommendedSellerAnalytics;
import com.selmetec.youla.blacklist.BlackListRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class UserProfileActivity_MembersInjector {
  public static void injectRsAnalytics(UserProfileActivity instance,
      RecommendedSellerAnalytics rsAnalytics) {
    instance.rsAnalytics = rsAnalytics;
  }

  public static void injectSchedulersFactory(UserProfileActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectBlackListRepository(UserProfileActivity instance,
      BlackListRepository blackListRepository) {
    instance.blackListRepository = blackListRepository;
  }
}
