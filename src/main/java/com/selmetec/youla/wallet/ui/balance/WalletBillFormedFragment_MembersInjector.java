/*
 * Injects WalletBillFormedFragment with three dependencies. The media picker delegate goes through
 * BaseFragment_MembersInjector as a DoubleCheck Lazy, so its provider is not called until the
 * fragment first uses it. The view model factory and router are read from their providers at once
 * and assigned by this class's static setters. A new Lazy is made on each injectMembers call, so
 * each injected fragment memoizes its own delegate.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.wallet.domain.WalletRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBillFormedFragment_MembersInjector implements MembersInjector<WalletBillFormedFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  /**
   * Keeps the three providers without calling them; nothing is resolved until injectMembers runs.
   */
  public WalletBillFormedFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider,
      Provider<WalletRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WalletBillFormedFragment> create(
      javax.inject.Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      javax.inject.Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider,
      javax.inject.Provider<WalletRouter> routerProvider) {
    return new WalletBillFormedFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(WalletBillFormedFragment instance) {
    // The base-class field is set first, then the two fields of this fragment. A throwing provider
    // leaves the later fields null.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private for this setter to compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBillFormedFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBillFormedFragment instance,
      ViewModelFactory<WalletBillFormedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBillFormedFragment.router")
  public static void injectRouter(WalletBillFormedFragment instance, WalletRouter router) {
    instance.router = router;
  }
}
