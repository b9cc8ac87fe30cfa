/*
 * Fills the injected fields of a WalletBillFormedFragment from four providers. injectMembers
 * passes the media picker delegate to the base fragment's injector as a lazy handle. It then sets
 * the service event delegate, the view model factory and the router, in that order, through the
 * static methods below. It has the same shape as the balance fragment's injector, but without the
 * image loader, schedulers or executor.
 */
package com.selmetec.youla.wallet.bill_formed.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.bill_formed.view_model.WalletBillFormedViewModel;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletBillFormedFragment_MembersInjector implements MembersInjector<WalletBillFormedFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  // Typed for WalletBillFormedViewModel, so this fragment's view model factory differs from the
  // one the balance screens receive.
  private final Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  // Stores the providers without calling them; instances come only from create.
  private WalletBillFormedFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider,
      Provider<WalletRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WalletBillFormedFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<WalletBillFormedViewModel>> viewModelFactoryProvider,
      Provider<WalletRouter> routerProvider) {
    return new WalletBillFormedFragment_MembersInjector(mediaPickerDelegateProvider, serviceEventDelegateProvider, viewModelFactoryProvider, routerProvider);
  }

  // Each get below runs once per call; an exception from one leaves the earlier fields set and the
  // later ones untouched.
  @Override
  public void injectMembers(WalletBillFormedFragment instance) {
    // The lazy handle defers getting the delegate until first use and caches it afterwards; the
    // field belongs to the base fragment, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // Direct write, so the field must not be private; the annotation names the field that this
  // method fills.
  @InjectedFieldSignature("com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletBillFormedFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBillFormedFragment instance,
      ViewModelFactory<WalletBillFormedViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Set last; calling it again replaces the router already on the fragment.
  @InjectedFieldSignature("com.selmetec.youla.wallet.bill_formed.fragment.WalletBillFormedFragment.router")
  public static void injectRouter(WalletBillFormedFragment instance, WalletRouter router) {
    instance.router = router;
  }
}
