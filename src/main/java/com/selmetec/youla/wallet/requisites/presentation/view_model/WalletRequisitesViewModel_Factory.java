/*
 * Supplies new WalletRequisitesViewModel objects to Dagger by holding one provider per constructor
 * argument and resolving all four whenever get() is called. create only wraps the providers, so no
 * dependency is looked up until get() runs. newInstance is the static path for callers that
 * already hold the four resolved values. Nothing is cached here, so two get() calls query every
 * provider twice and return two separate view models.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.wallet.requisites.domain.interactor.WalletRequisitesInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletRequisitesViewModel_Factory implements Factory<WalletRequisitesViewModel> {
  /**
   * The four provider fields are final and set once by the constructor, and their order matches
   * the view model's constructor parameters.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRequisitesInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private WalletRequisitesViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public WalletRequisitesViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are never called and no view model is built.
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get(), resourceProvider.get(), adapterItemFactoryProvider.get());
  }

  public static WalletRequisitesViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    // Each call returns a new factory around the given providers; no shared instance is kept.
    return new WalletRequisitesViewModel_Factory(schedulersFactoryProvider, interactorProvider, resourceProvider, adapterItemFactoryProvider);
  }

  public static WalletRequisitesViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletRequisitesInteractor interactor, ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory) {
    // Passes the arguments straight to the constructor with no checks, so null values reach the
    // view model as they are.
    return new WalletRequisitesViewModel(schedulersFactory, interactor, resourceProvider, adapterItemFactory);
  }
}
