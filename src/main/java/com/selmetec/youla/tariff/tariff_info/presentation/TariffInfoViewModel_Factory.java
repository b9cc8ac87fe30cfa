/*
 * Creates TariffInfoViewModel instances with six collaborators: a repository, a view-state mapper,
 * a schedulers factory, an action handler, an action-sheet item mapper and a flow interactor.
 * create() stores one provider per collaborator. get() resolves all of them and passes the results
 * to newInstance, which calls the view model constructor in the same parameter order. Each get()
 * yields a new view model, and any state shared between view models comes only from how the
 * providers scope what they return.
 */
package com.selmetec.youla.tariff.tariff_info.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.tariff.models.domain.action.TariffActionHandler;
import com.selmetec.youla.tariff.tariff_info.presentation.mapper.TariffActionsToActionSheetItemMapper;
import com.selmetec.youla.tariff.tariff_info.presentation.mapper.TariffInfoViewStateMapper;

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
public final class TariffInfoViewModel_Factory implements Factory<TariffInfoViewModel> {
  private final Provider<TariffInfoRepository> repositoryProvider;

  // Its value has the type built by TariffInfoViewStateMapper_Factory, which in turn needs an item
  // mapper.
  private final Provider<TariffInfoViewStateMapper> viewStateMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<TariffActionHandler> actionHandlerProvider;

  // Its value has the type built by TariffActionsToActionSheetItemMapper_Factory, whose shared
  // factory needs no inputs.
  private final Provider<TariffActionsToActionSheetItemMapper> actionsToActionSheetItemMapperProvider;

  private final Provider<TariffFlowInteractor> interactorProvider;

  private TariffInfoViewModel_Factory(Provider<TariffInfoRepository> repositoryProvider,
      Provider<TariffInfoViewStateMapper> viewStateMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffActionHandler> actionHandlerProvider,
      Provider<TariffActionsToActionSheetItemMapper> actionsToActionSheetItemMapperProvider,
      Provider<TariffFlowInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.actionsToActionSheetItemMapperProvider = actionsToActionSheetItemMapperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TariffInfoViewModel get() {
    // The providers are asked once each, in constructor order. If any provider throws, no view
    // model is built and the exception propagates to the caller.
    return newInstance(repositoryProvider.get(), viewStateMapperProvider.get(), schedulersFactoryProvider.get(), actionHandlerProvider.get(), actionsToActionSheetItemMapperProvider.get(), interactorProvider.get());
  }

  public static TariffInfoViewModel_Factory create(
      Provider<TariffInfoRepository> repositoryProvider,
      Provider<TariffInfoViewStateMapper> viewStateMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<TariffActionHandler> actionHandlerProvider,
      Provider<TariffActionsToActionSheetItemMapper> actionsToActionSheetItemMapperProvider,
      Provider<TariffFlowInteractor> interactorProvider) {
    return new TariffInfoViewModel_Factory(repositoryProvider, viewStateMapperProvider, schedulersFactoryProvider, actionHandlerProvider, actionsToActionSheetItemMapperProvider, interactorProvider);
  }

  // Parameter order mirrors the TariffInfoViewModel constructor. Every argument arrives already
  // resolved, so this path bypasses the providers entirely.
  public static TariffInfoViewModel newInstance(TariffInfoRepository repository,
      TariffInfoViewStateMapper viewStateMapper, SchedulersFactory schedulersFactory,
      TariffActionHandler actionHandler,
      TariffActionsToActionSheetItemMapper actionsToActionSheetItemMapper,
      TariffFlowInteractor interactor) {
    return new TariffInfoViewModel(repository, viewStateMapper, schedulersFactory, actionHandler, actionsToActionSheetItemMapper, interactor);
  }
}
