/*
 * Fills the injectable fields of an existing WalletBalanceFillUpFragment. create captures four
 * providers. injectMembers then reads one value from each and writes it into the fragment through
 * four static helpers, in this order: view model factory, schedulers factory, router, service
 * event delegate. The helpers assign the fragment's fields directly, so those fields must stay
 * non-private and visible from this package. Each helper can also be called on its own to set a
 * single field.
 */
package com.selmetec.youla.wallet.fill_up.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.fill_up.presentation.view_model.WalletBalanceFillUpViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WalletBalanceFillUpFragment_MembersInjector implements MembersInjector<WalletBalanceFillUpFragment> {
  /**
   * Nothing is read from these providers until injectMembers runs, so creating the injector
   * fetches no dependency.
   */
  private final Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private WalletBalanceFillUpFragment_MembersInjector(
      Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
  }

  public static MembersInjector<WalletBalanceFillUpFragment> create(
      Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    return new WalletBalanceFillUpFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, routerProvider, serviceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletBalanceFillUpFragment instance) {
    // Every call resolves all four providers again. Injecting the same fragment twice overwrites
    // each field with whatever the providers return the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
  }

  /**
   * The annotation records, as a string, the fully qualified field that this helper writes. The
   * assignment below has to reach that same field directly.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBalanceFillUpFragment instance,
      ViewModelFactory<WalletBalanceFillUpViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletBalanceFillUpFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The router comes from its own provider. It is written independently of the view model factory
   * set earlier.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment.router")
  public static void injectRouter(WalletBalanceFillUpFragment instance, WalletRouter router) {
    instance.router = router;
  }

  /**
   * This field is written last. If an earlier provider's get throws, this field and any others not
   * yet reached keep their previous values.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletBalanceFillUpFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }
}
