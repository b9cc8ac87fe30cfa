/*
 * Builds TariffActionHandler objects for the injection graph from seven providers, one for each
 * constructor argument. Callers obtain the factory through create, which keeps the providers in
 * final fields. Each get() resolves all seven providers and passes the results to newInstance,
 * which calls the handler's constructor. The factory holds no handler of its own, so whether
 * instances are shared depends on what the providers return and on how the factory itself is held.
 */
package com.selmetec.youla.tariff.models.domain.action;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor;
import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffActionHandler_Factory implements Factory<TariffActionHandler> {
  /**
   * The seven provider fields are set once in the constructor and never reassigned; they are read
   * only when get() runs, so a provider that cannot yet supply its value fails at get() time
   * rather than at create().
   */
  private final Provider<TariffFlowInteractor> flowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TariffPlanRepository> tariffPlanRepositoryProvider;

  private final Provider<TariffInteractor> tariffInteractorProvider;

  private final Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider;

  /**
   * Private, so create is the only way in; the parameter order must stay in step with create and
   * with the order get() passes values on.
   */
  private TariffActionHandler_Factory(
      Provider<TariffFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffPlanRepository> tariffPlanRepositoryProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider) {
    this.flowInteractorProvider = flowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.resourceProvider = resourceProvider;
    this.tariffPlanRepositoryProvider = tariffPlanRepositoryProvider;
    this.tariffInteractorProvider = tariffInteractorProvider;
    this.payWebViewInteractorProvider = payWebViewInteractorProvider;
  }

  @Override
  public TariffActionHandler get() {
    // Calls get() on every provider in constructor order, flow interactor first and pay web view
    // interactor last, then delegates to newInstance. Two calls to get() produce two handlers
    // unless the providers themselves cache, and an exception from any provider aborts the whole
    // build.
    return newInstance(flowInteractorProvider.get(), schedulersFactoryProvider.get(), currentUserInfoProvider.get(), resourceProvider.get(), tariffPlanRepositoryProvider.get(), tariffInteractorProvider.get(), payWebViewInteractorProvider.get());
  }

  /**
   * Stores the seven providers without calling any of them, so building the factory triggers no
   * work in the dependencies.
   */
  public static TariffActionHandler_Factory create(
      Provider<TariffFlowInteractor> flowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffPlanRepository> tariffPlanRepositoryProvider,
      Provider<TariffInteractor> tariffInteractorProvider,
      Provider<PayWebViewInteractorImpl> payWebViewInteractorProvider) {
    return new TariffActionHandler_Factory(flowInteractorProvider, schedulersFactoryProvider, currentUserInfoProvider, resourceProvider, tariffPlanRepositoryProvider, tariffInteractorProvider, payWebViewInteractorProvider);
  }

  public static TariffActionHandler newInstance(TariffFlowInteractor flowInteractor,
      SchedulersFactory schedulersFactory, CurrentUserInfoProvider currentUserInfoProvider,
      ResourceProvider resourceProvider, TariffPlanRepository tariffPlanRepository,
      TariffInteractor tariffInteractor, PayWebViewInteractorImpl payWebViewInteractor) {
    // Lets a caller that already holds concrete dependencies build a handler without providers;
    // arguments map positionally onto the TariffActionHandler constructor.
    return new TariffActionHandler(flowInteractor, schedulersFactory, currentUserInfoProvider, resourceProvider, tariffPlanRepository, tariffInteractor, payWebViewInteractor);
  }
}
