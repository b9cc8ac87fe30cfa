/*
 * Static helpers that fill UserListActivity's router, subscription service and scheduler factory
 * fields, one per method, each by a plain assignment of the passed value with no null check, so
 * whichever object the caller passes is what the activity then uses.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class UserListActivity_MembersInjector {
  public static void injectAppRouter(UserListActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectSubscriptionService(UserListActivity instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  public static void injectSchedulersFactory(UserListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
