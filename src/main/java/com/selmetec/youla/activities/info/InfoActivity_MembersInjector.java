/*
 * Static setters that each assign one injected collaborator straight into a package-visible field
 * of an InfoActivity instance. Each method writes only its own field and checks nothing, so they
 * can run in any order, and a later call overwrites an earlier value.
 */
package com.selmetec.youla.activities.info;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class InfoActivity_MembersInjector {
  public static void injectProxyActivityManager(InfoActivity instance,
      ProxyActivityManager proxyActivityManager) {
    instance.proxyActivityManager = proxyActivityManager;
  }

  public static void injectVasFlowInteractor(InfoActivity instance,
      VasFlowInteractor vasFlowInteractor) {
    instance.vasFlowInteractor = vasFlowInteractor;
  }

  public static void injectPromotionServiceDelegate(InfoActivity instance,
      PromotionServiceDelegate promotionServiceDelegate) {
    instance.promotionServiceDelegate = promotionServiceDelegate;
  }

  public static void injectSchedulersFactory(InfoActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
