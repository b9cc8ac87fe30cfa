/*
 * Static helpers that assign each injected dependency directly to the matching field of a
 * CasaActivity. The methods are independent, so they can run in any order, and each overwrites its
 * field.
 */
package com.selmetec.youla.activities.main;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.feed.factory.MainViewModelContainer;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

public final class CasaActivity_MembersInjector {
  public static void injectVmContainer(CasaActivity instance, MainViewModelContainer vmContainer) {
    instance.vmContainer = vmContainer;
  }

  /**
   * MainScreenRouter needs no import because it lives in this same package.
   */
  public static void injectMainRouter(CasaActivity instance, MainScreenRouter mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectAppRouter(CasaActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAlertManager(CasaActivity instance, AppAlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectAccountManager(CasaActivity instance, YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAbConfigProvider(CasaActivity instance, AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
