/*
 * Static setters that write each injected dependency straight into a BlackListActivity field. They
 * must run before onCreate, whose onRefresh call immediately uses the repository and schedulers.
 */
package com.selmetec.youla.activities.settings;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.blacklist.BlackListRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class BlackListActivity_MembersInjector {
  public static void injectAppRouter(BlackListActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectSchedulersFactory(BlackListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectBlackListRepository(BlackListActivity instance,
      BlackListRepository blackListRepository) {
    instance.blackListRepository = blackListRepository;
  }
}
