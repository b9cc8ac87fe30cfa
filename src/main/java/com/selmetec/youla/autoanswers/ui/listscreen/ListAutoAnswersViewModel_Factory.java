/*
 * Builds ListAutoAnswersViewModel instances for the dependency graph. get resolves the schedulers
 * factory, interactor, resource provider and mapper from the stored providers and hands them to
 * newInstance, which calls the view model constructor with them in that fixed order. create wraps
 * four providers into a new factory.
 */
package com.selmetec.youla.autoanswers.ui.listscreen;

import com.selmetec.youla.autoanswers.domain.AutoAnswerAdapterItemMapper;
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
public final class ListAutoAnswersViewModel_Factory implements Factory<ListAutoAnswersViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AutoAnswersInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AutoAnswerAdapterItemMapper> mapperProvider;

  private ListAutoAnswersViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AutoAnswersInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AutoAnswerAdapterItemMapper> mapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Nothing is cached here: each call asks all four providers again and returns a distinct view
   * model.
   */
  @Override
  public ListAutoAnswersViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get(), resourceProviderProvider.get(), mapperProvider.get());
  }

  public static ListAutoAnswersViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AutoAnswersInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AutoAnswerAdapterItemMapper> mapperProvider) {
    return new ListAutoAnswersViewModel_Factory(schedulersFactoryProvider, interactorProvider, resourceProviderProvider, mapperProvider);
  }

  /**
   * Lets callers build the view model from values they already hold, bypassing providers. It is
   * the only place here that calls the constructor, so a change to the constructor's parameters
   * needs an edit here and in get.
   */
  public static ListAutoAnswersViewModel newInstance(SchedulersFactory schedulersFactory,
      AutoAnswersInteractor interactor, ResourceProvider resourceProvider,
      AutoAnswerAdapterItemMapper mapper) {
    return new ListAutoAnswersViewModel(schedulersFactory, interactor, resourceProvider, mapper);
  }
}
