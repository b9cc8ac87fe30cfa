/*
 * Static setters that Dagger uses to fill CreatePacketsActivity's non-private fields: the packets
 * flow interactor, the schedulers factory and the router. Each method only assigns its field, with
 * no checks, so all three must be set before any activity code reads them.
 */
package com.selmetec.youla.tariff.presentation.activity;

import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.tariff.domain.router.CreatePacketsRouter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class CreatePacketsActivity_MembersInjector {
  public static void injectFlowInteractor(CreatePacketsActivity instance,
      PacketsFlowInteractor flowInteractor) {
    instance.flowInteractor = flowInteractor;
  }

  public static void injectSchedulersFactory(CreatePacketsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectRouter(CreatePacketsActivity instance, CreatePacketsRouter router) {
    instance.router = router;
  }
}
