/*
 * Builds CreateAutoAnswerViewModel objects from a schedulers factory, a resource provider, the
 * auto-answers interactor and a time format mapper. create wraps one provider per dependency. get
 * resolves them in that order and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.selmetec.youla.autoanswers.ui.createscreen;

import com.selmetec.youla.autoanswers.domain.AutoAnswerTimeFormatMapper;
import com.selmetec.youla.autoanswers.domain.AutoAnswersInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAutoAnswerViewModel_Factory implements Factory<CreateAutoAnswerViewModel> {
  /**
   * All four providers are stored unchanged and consulted only in get, so nothing is resolved
   * while the factory is only being created.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AutoAnswersInteractor> interactorProvider;

  private final Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider;

  private CreateAutoAnswerViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AutoAnswersInteractor> interactorProvider,
      Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.timeFormatMapperProvider = timeFormatMapperProvider;
  }

  @Override
  public CreateAutoAnswerViewModel get() {
    // Every call yields a new view model with a freshly requested interactor. If that binding is
    // unscoped, this may mean a new interactor and all eight of its dependencies. Keeping one view
    // model per screen is left to whatever calls this method.
    return newInstance(schedulersFactoryProvider.get(), resourceProvider.get(), interactorProvider.get(), timeFormatMapperProvider.get());
  }

  public static CreateAutoAnswerViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AutoAnswersInteractor> interactorProvider,
      Provider<AutoAnswerTimeFormatMapper> timeFormatMapperProvider) {
    return new CreateAutoAnswerViewModel_Factory(schedulersFactoryProvider, resourceProvider, interactorProvider, timeFormatMapperProvider);
  }

  public static CreateAutoAnswerViewModel newInstance(SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, AutoAnswersInteractor interactor,
      AutoAnswerTimeFormatMapper timeFormatMapper) {
    return new CreateAutoAnswerViewModel(schedulersFactory, resourceProvider, interactor, timeFormatMapper);
  }
}
