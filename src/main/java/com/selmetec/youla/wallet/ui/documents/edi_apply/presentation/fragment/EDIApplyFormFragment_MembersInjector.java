/*
 * Fills the injected fields of an EDIApplyFormFragment after the fragment already exists, because
 * fields rather than constructor arguments carry its dependencies. injectMembers hands the media
 * picker delegate to the base-fragment injector as a lazy handle. It then resolves the popup
 * delegate, the view-model factory, the work executor and the router from their providers and
 * writes each one straight into the fragment's field. Each static inject method writes one field
 * and can be called on its own, as injectMembers does. Until injectMembers runs, none of these
 * fields has been set from here.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.viewmodel.EDIApplyFormViewModel;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EDIApplyFormFragment_MembersInjector implements MembersInjector<EDIApplyFormFragment> {
  // This provider is never resolved directly here; it is only wrapped in a lazy handle, so the
  // delegate is created on first use.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  private final Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  public EDIApplyFormFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EDIApplyFormFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    return new EDIApplyFormFragment_MembersInjector(androidMediaPickerDelegateProvider, walletPopupServiceEventDelegateProvider, viewModelFactoryProvider, workExecutorProvider, routerProvider);
  }

  // Sets the inherited media picker field first through BaseFragment_MembersInjector, then the
  // four fields declared on EDIApplyFormFragment.
  @Override
  public void injectMembers(EDIApplyFormFragment instance) {
    // DoubleCheck.lazy defers the provider call until the fragment first asks for the delegate and
    // then caches that one result, so injection does not build a media picker the fragment may
    // never use.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These four providers are queried now, at injection time, so each field holds a concrete
    // object when injectMembers returns. If one provider throws, the fields after it stay unset.
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // Assigns the field directly, which requires the fragment field to be visible from this package;
  // the annotation records which field this method writes.
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(EDIApplyFormFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.viewModelFactory")
  public static void injectViewModelFactory(EDIApplyFormFragment instance,
      ViewModelFactory<EDIApplyFormViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.workExecutor")
  public static void injectWorkExecutor(EDIApplyFormFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.router")
  public static void injectRouter(EDIApplyFormFragment instance, WalletRouter router) {
    instance.router = router;
  }
}
