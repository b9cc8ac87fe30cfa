/*
 * Supplies WalletRequisitesViewModel instances to Dagger. Each view model is built from a
 * SchedulersFactory and a WalletRequisitesInteractor. The factory keeps the two providers. Each
 * get call resolves both and constructs a new view model. Unlike the field view model, this one
 * takes no ResourceProvider.
 */
package com.selmetec.youla.wallet.requisites;

import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRequisitesInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WalletRequisitesViewModel_Factory implements Factory<WalletRequisitesViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRequisitesInteractor> interactorProvider;

  public WalletRequisitesViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WalletRequisitesViewModel get() {
    // A new view model is built on every call. Keeping one per screen is left to whatever
    // ViewModelFactory or holder calls get.
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get());
  }

  public static WalletRequisitesViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider) {
    return new WalletRequisitesViewModel_Factory(schedulersFactoryProvider, interactorProvider);
  }

  // newInstance takes the schedulers first and the interactor second, matching the view model's
  // constructor.
  public static WalletRequisitesViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletRequisitesInteractor interactor) {
    return new WalletRequisitesViewModel(schedulersFactory, interactor);
  }
}
