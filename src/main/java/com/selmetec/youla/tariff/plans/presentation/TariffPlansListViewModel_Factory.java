/*
 * Builds TariffPlansListViewModel objects from seven providers covering schedulers, a view state
 * mapper, the plan interactor, the action handler, an info repository, a resource provider and a
 * cost formatter. get() resolves them all and passes them to newInstance. The action handler and
 * interactor providers are typically backed by the factories for those types, so building one view
 * model builds the chain beneath it: interactor, repository and API, plus the handler with its own
 * repository.
 */
package com.selmetec.youla.tariff.plans.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository;
import com.selmetec.youla.tariff.models.domain.action.TariffActionHandler;
import com.selmetec.youla.tariff.plans.domain.interactor.TariffPlanInteractor;
import com.selmetec.youla.tariff.plans.presentation.mapper.TariffPlansListViewStateMapper;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPlansListViewModel_Factory implements Factory<TariffPlansListViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffPlansListViewStateMapper> viewStateMapperProvider;

  private final Provider<TariffPlanInteractor> interactorProvider;

  /**
   * When backed by the handler factory, each resolution builds a new TariffActionHandler, which in
   * turn asks for its own TariffPlanRepository, separate from the interactor's unless the
   * repository provider shares one.
   */
  private final Provider<TariffActionHandler> actionHandlerProvider;

  private final Provider<TariffInfoRepository> infoRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private TariffPlansListViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPlansListViewStateMapper> viewStateMapperProvider,
      Provider<TariffPlanInteractor> interactorProvider,
      Provider<TariffActionHandler> actionHandlerProvider,
      Provider<TariffInfoRepository> infoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.interactorProvider = interactorProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPlansListViewModel get() {
    // Seven provider calls in constructor order; whichever first throws stops construction, and
    // nothing already built is kept, since the factory holds no state besides its providers.
    return newInstance(schedulersFactoryProvider.get(), viewStateMapperProvider.get(), interactorProvider.get(), actionHandlerProvider.get(), infoRepositoryProvider.get(), resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPlansListViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffPlansListViewStateMapper> viewStateMapperProvider,
      Provider<TariffPlanInteractor> interactorProvider,
      Provider<TariffActionHandler> actionHandlerProvider,
      Provider<TariffInfoRepository> infoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPlansListViewModel_Factory(schedulersFactoryProvider, viewStateMapperProvider, interactorProvider, actionHandlerProvider, infoRepositoryProvider, resourceProvider, costFormatterProvider);
  }

  public static TariffPlansListViewModel newInstance(SchedulersFactory schedulersFactory,
      TariffPlansListViewStateMapper viewStateMapper, TariffPlanInteractor interactor,
      TariffActionHandler actionHandler, TariffInfoRepository infoRepository,
      ResourceProvider resourceProvider, CostFormatter costFormatter) {
    // Positional call into the view model constructor; adding or reordering constructor parameters
    // requires the same change here, in create, and in the field list.
    return new TariffPlansListViewModel(schedulersFactory, viewStateMapper, interactor, actionHandler, infoRepository, resourceProvider, costFormatter);
  }
}
