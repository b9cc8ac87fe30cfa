/*
 * Fills the four injected fields of WalletBalanceFillUpFragment from Dagger providers. The
 * constructor, or the static create method, keeps one javax.inject.Provider per field.
 * injectMembers then calls get on each provider in a fixed order and passes the result to a
 * matching static setter, which assigns the fragment's field directly. Because the setters write
 * fields rather than call methods, those fields must not be private. The fragment sees its
 * dependencies only once injectMembers has returned.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBalanceFillUpFragment_MembersInjector implements MembersInjector<WalletBalanceFillUpFragment> {
  /**
   * Read once per injectMembers call, so sharing of the factory between fragments depends on the
   * provider's own scoping, not on this class.
   */
  private final Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  public WalletBalanceFillUpFragment_MembersInjector(
      Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
  }

  /**
   * Static alias of the constructor that returns the object typed as MembersInjector, so callers
   * depend only on the Dagger interface.
   */
  public static MembersInjector<WalletBalanceFillUpFragment> create(
      Provider<ViewModelFactory<WalletBalanceFillUpViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    return new WalletBalanceFillUpFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, routerProvider, walletPopupServiceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletBalanceFillUpFragment instance) {
    // Fields are set in this order: view model factory, schedulers, router, popup delegate. If a
    // provider throws, the fields after it stay unset and the exception reaches the caller.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. Being static, the setter
   * can set this one field without building the whole injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFillUpFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBalanceFillUpFragment instance,
      ViewModelFactory<WalletBalanceFillUpViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFillUpFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletBalanceFillUpFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFillUpFragment.router")
  public static void injectRouter(WalletBalanceFillUpFragment instance, WalletRouter router) {
    instance.router = router;
  }

  /**
   * Like the other setters, it only assigns and does no null check, so a null from the provider
   * ends up in the field.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFillUpFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(
      WalletBalanceFillUpFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }
}
