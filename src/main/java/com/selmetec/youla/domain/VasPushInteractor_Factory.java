/*
 * Assembles a VasPushInteractor by constructor injection from a promotion-service delegate, a
 * product loader, action parameter and action factories, push analytics, schedulers and an action
 * display handler. create stores seven providers; every get() resolves all seven eagerly and
 * passes them to newInstance, which calls the constructor directly. With empty scope metadata the
 * factory carries no scope, so each get() yields a distinct interactor.
 */
package com.selmetec.youla.domain;

import com.selmetec.youla.base.action.api.ActionDisplayHandler;
import com.selmetec.youla.base.action.api.ActionFactory;
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.push.domain.interactor.load.ProductLoadInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasPushInteractor_Factory implements Factory<VasPushInteractor> {
  // Same dependency type as in the VasFlowInteractor factory; whether both interactors end up with
  // the same delegate is decided by the delegate's own binding, not here.
  private final Provider<PromotionServiceDelegate> promotionServiceDelegateProvider;

  private final Provider<ProductLoadInteractor> productLoadInteractorProvider;

  private final Provider<ActionParamsFactory> actionParamsFactoryProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ActionDisplayHandler> actionDisplayHandlerProvider;

  // Assigns the providers without calling them, so construction never touches a dependency value.
  private VasPushInteractor_Factory(
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<ProductLoadInteractor> productLoadInteractorProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider,
      Provider<ActionFactory> actionFactoryProvider, Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActionDisplayHandler> actionDisplayHandlerProvider) {
    this.promotionServiceDelegateProvider = promotionServiceDelegateProvider;
    this.productLoadInteractorProvider = productLoadInteractorProvider;
    this.actionParamsFactoryProvider = actionParamsFactoryProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.actionDisplayHandlerProvider = actionDisplayHandlerProvider;
  }

  @Override
  public VasPushInteractor get() {
    // Resolution runs left to right, from the promotion delegate to the display handler; if any
    // provider throws, the later ones are skipped and no interactor is created. Unlike in the
    // VasFlowInteractor factory, nothing is deferred through a Provider or Lazy here.
    return newInstance(promotionServiceDelegateProvider.get(), productLoadInteractorProvider.get(), actionParamsFactoryProvider.get(), actionFactoryProvider.get(), pushAnalyticsProvider.get(), schedulersFactoryProvider.get(), actionDisplayHandlerProvider.get());
  }

  // Returns a new factory per call, which keeps these seven providers for all its later get()
  // calls.
  public static VasPushInteractor_Factory create(
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<ProductLoadInteractor> productLoadInteractorProvider,
      Provider<ActionParamsFactory> actionParamsFactoryProvider,
      Provider<ActionFactory> actionFactoryProvider, Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActionDisplayHandler> actionDisplayHandlerProvider) {
    return new VasPushInteractor_Factory(promotionServiceDelegateProvider, productLoadInteractorProvider, actionParamsFactoryProvider, actionFactoryProvider, pushAnalyticsProvider, schedulersFactoryProvider, actionDisplayHandlerProvider);
  }

  // Constructs directly, without null checks, for callers that already hold instances; the
  // argument order mirrors the VasPushInteractor constructor.
  public static VasPushInteractor newInstance(
      PromotionServiceDelegate promotionServiceDelegate,
      ProductLoadInteractor productLoadInteractor, ActionParamsFactory actionParamsFactory,
      ActionFactory actionFactory, PushAnalytics pushAnalytics,
      SchedulersFactory schedulersFactory, ActionDisplayHandler actionDisplayHandler) {
    return new VasPushInteractor(promotionServiceDelegate, productLoadInteractor, actionParamsFactory, actionFactory, pushAnalytics, schedulersFactory, actionDisplayHandler);
  }
}
