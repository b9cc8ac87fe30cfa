/*
 * Fills WalletCalendarFragment's fields, including one declared for its base fragment, from five
 * providers kept since construction. injectMembers first hands the base-class injector a lazy
 * wrapper around the media picker provider. It then reads the other four providers and passes each
 * value to a static setter that writes one field. The base-class step runs first, so base-fragment
 * state is set before any subclass field.
 */
package com.selmetec.youla.wallet.ui.calendar;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletCalendarFragment_MembersInjector implements MembersInjector<WalletCalendarFragment> {
  /**
   * Never read eagerly here; it is wrapped in a Lazy at injection time, so the media picker
   * delegate is obtained only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Shares the WalletBalanceViewModel type with the operations filter injector, so both screens
   * receive factories for the same view model type.
   */
  private final Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  public WalletCalendarFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
  }

  public static MembersInjector<WalletCalendarFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    return new WalletCalendarFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, routerProvider, walletPopupServiceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletCalendarFragment instance) {
    // DoubleCheck.lazy builds a new Lazy on each call, so each fragment gets its own wrapper. That
    // wrapper queries the provider at most once, on its first get, and reuses that result
    // afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining four providers are queried eagerly, in this order. If one throws, the fields
    // set before it stay set and the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.calendar.WalletCalendarFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletCalendarFragment instance,
      ViewModelFactory<WalletBalanceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.calendar.WalletCalendarFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletCalendarFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Writes the field directly. Renaming the router field or making it private breaks this method,
   * and the annotation string must match the field's full name.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.calendar.WalletCalendarFragment.router")
  public static void injectRouter(WalletCalendarFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.calendar.WalletCalendarFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(WalletCalendarFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }
}
