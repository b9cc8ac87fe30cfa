/*
 * Static helpers that assign dependencies straight into AppInitActivity fields, one method per
 * field; each call overwrites whatever the field held, and the methods do not depend on each
 * other, so no call order is required.
 */
package com.selmetec.youla;

import com.selmetec.youla.interactor.SplashBrandingInteractor;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.Lazy;

public final class AppInitActivity_MembersInjector {
  public AppInitActivity_MembersInjector() {  }

  /**
   * The Lazy wrapper itself is stored, so no ProxyActivityManager is obtained here; Dagger's Lazy
   * defers creating it until get() is first called.
   */
  public static void injectProxyActivityManager(AppInitActivity instance,
      Lazy<ProxyActivityManager> proxyActivityManager) {
    instance.proxyActivityManager = proxyActivityManager;
  }

  public static void injectAppInitInteractor(AppInitActivity instance,
      AppInitInteractor appInitInteractor) {
    instance.appInitInteractor = appInitInteractor;
  }

  public static void injectSplashBrandingInteractor(AppInitActivity instance,
      SplashBrandingInteractor splashBrandingInteractor) {
    instance.splashBrandingInteractor = splashBrandingInteractor;
  }

  public static void injectSchedulersFactory(AppInitActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
