/*
 * Builds StoreEditPageNameViewModel from five dependencies supplied by Dagger providers. The graph
 * calls create once. Each later get resolves the premoderation interactor, rule interactor, pages
 * interactor, schedulers and resource provider, in that order, and hands them to newInstance,
 * which calls the constructor. Every get therefore returns a new view model.
 */
package com.selmetec.youla.store.edit.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremodaratePageFieldInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditPageNameViewModel_Factory implements Factory<StoreEditPageNameViewModel> {
  /**
   * First input resolved by get. It is kept as a provider, so the interactor is not obtained until
   * a view model is actually requested.
   */
  private final Provider<StorePremodaratePageFieldInteractor> storePremodaratePageFieldInteractorProvider;

  private final Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider;

  private final Provider<StorePagesInteractor> storePagesInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Only stores the providers. A null provider is not detected until get calls it and throws
   * NullPointerException.
   */
  private StoreEditPageNameViewModel_Factory(
      Provider<StorePremodaratePageFieldInteractor> storePremodaratePageFieldInteractorProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.storePremodaratePageFieldInteractorProvider = storePremodaratePageFieldInteractorProvider;
    this.storePageFieldRuleInteractorProvider = storePageFieldRuleInteractorProvider;
    this.storePagesInteractorProvider = storePagesInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The only public way to obtain this factory. All five parameter types differ, so the positional
   * order is checked by the compiler.
   */
  public static StoreEditPageNameViewModel_Factory create(
      Provider<StorePremodaratePageFieldInteractor> storePremodaratePageFieldInteractorProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<StorePagesInteractor> storePagesInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new StoreEditPageNameViewModel_Factory(storePremodaratePageFieldInteractorProvider, storePageFieldRuleInteractorProvider, storePagesInteractorProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  /**
   * Public so a caller holding real or fake dependencies can build the view model directly.
   * Arguments go to the constructor unchanged, with no null checks.
   */
  public static StoreEditPageNameViewModel newInstance(
      StorePremodaratePageFieldInteractor storePremodaratePageFieldInteractor,
      StorePageFieldRuleInteractor storePageFieldRuleInteractor,
      StorePagesInteractor storePagesInteractor, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new StoreEditPageNameViewModel(storePremodaratePageFieldInteractor, storePageFieldRuleInteractor, storePagesInteractor, schedulersFactory, resourceProvider);
  }

  /**
   * Arguments are evaluated left to right. A provider that throws stops the later providers from
   * being asked, and no view model is created.
   */
  @Override
  public StoreEditPageNameViewModel get() {
    return newInstance(storePremodaratePageFieldInteractorProvider.get(), storePageFieldRuleInteractorProvider.get(), storePagesInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }
}
