/*
 * Fills WalletDocumentsFragment's seven injectable fields, one of them declared for its base
 * fragment, from providers kept since construction. injectMembers first passes a lazy wrapper
 * around the media picker provider to the base-class injector. It then queries the other six
 * providers in a fixed order and hands each value to a static setter that writes one field. The
 * constructor and create take the providers in that same order. Their types differ, so swapping
 * two arguments fails to compile instead of wiring the wrong dependency.
 */
package com.selmetec.youla.wallet.ui.documents;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletDocumentsFragment_MembersInjector implements MembersInjector<WalletDocumentsFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  /**
   * Holds a provider of ImageLoaderProvider, so injection stores the ImageLoaderProvider value,
   * not this provider, in the fragment.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  /**
   * Comes last both in the constructor and in the injection order. In the other wallet fragment
   * injectors, the view model factory comes first or just after the base-class step.
   */
  private final Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider;

  public WalletDocumentsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WalletDocumentsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider) {
    return new WalletDocumentsFragment_MembersInjector(androidMediaPickerDelegateProvider, walletPopupServiceEventDelegateProvider, routerProvider, imageLoaderProviderProvider, schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletDocumentsFragment instance) {
    // A new Lazy is built for each fragment, so the media picker delegate is fetched at most once
    // per fragment and only when it is first requested.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each following line queries its provider at this moment. A failure partway through leaves
    // the earlier fields set and the later ones unset.
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // The executor is stored as given. Whether fragments share it depends only on how the provider
    // is bound.
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a component can set just this field on an existing fragment without
   * building an injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(WalletDocumentsFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.router")
  public static void injectRouter(WalletDocumentsFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(WalletDocumentsFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletDocumentsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.workExecutor")
  public static void injectWorkExecutor(WalletDocumentsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * The annotation string must keep naming this exact field, and because the field is written
   * directly it must not be private.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.WalletDocumentsFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletDocumentsFragment instance,
      ViewModelFactory<WalletDocumentsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
