/*
 * Supplies WalletRequisitesFieldViewModel instances to Dagger. Each view model is built from a
 * ResourceProvider, a SchedulersFactory and a WalletRequisitesInteractor. The factory keeps three
 * providers. Each get call resolves them in constructor order and constructs a new view model, so
 * each request yields its own instance. Any sharing of the interactor between view models depends
 * on the interactor provider's scope.
 */
package com.selmetec.youla.wallet.requisites;

import com.selmetec.youla.utils.ResourceProvider;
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
public final class WalletRequisitesFieldViewModel_Factory implements Factory<WalletRequisitesFieldViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRequisitesInteractor> interactorProvider;

  public WalletRequisitesFieldViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider) {
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WalletRequisitesFieldViewModel get() {
    // Each call resolves every provider again. A ViewModelFactory wrapping this factory therefore
    // gets a distinct view model each time it asks.
    return newInstance(resourceProvider.get(), schedulersFactoryProvider.get(), interactorProvider.get());
  }

  public static WalletRequisitesFieldViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRequisitesInteractor> interactorProvider) {
    return new WalletRequisitesFieldViewModel_Factory(resourceProvider, schedulersFactoryProvider, interactorProvider);
  }

  // newInstance lets the view model be built from existing instances without any Provider. The
  // argument order matches its constructor.
  public static WalletRequisitesFieldViewModel newInstance(ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, WalletRequisitesInteractor interactor) {
    return new WalletRequisitesFieldViewModel(resourceProvider, schedulersFactory, interactor);
  }
}
