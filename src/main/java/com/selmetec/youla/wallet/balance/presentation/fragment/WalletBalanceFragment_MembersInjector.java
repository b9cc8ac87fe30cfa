/*
 * Fills the injected fields of a WalletBalanceFragment from seven providers. create keeps the
 * providers. injectMembers first passes the media picker delegate to the base fragment's injector
 * as a lazy handle, then reads the six remaining providers and writes each value through the
 * static inject methods below. Only the media picker is deferred; every other dependency is
 * resolved at injection time. The static setters can be called on their own, for example to put a
 * test double into one field.
 */
package com.selmetec.youla.wallet.balance.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletBalanceFragment_MembersInjector implements MembersInjector<WalletBalanceFragment> {
  // Not called during injection; it is wrapped in a lazy handle, so the delegate is obtained only
  // when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider;

  // Keeps the providers without calling them, so building the injector creates no dependencies.
  private WalletBalanceFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WalletBalanceFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider) {
    return new WalletBalanceFragment_MembersInjector(mediaPickerDelegateProvider, serviceEventDelegateProvider, routerProvider, imageLoaderProvider, schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider);
  }

  // Order matters only for failures: each get runs once, top to bottom, and an exception leaves
  // the earlier fields set and the later ones untouched.
  @Override
  public void injectMembers(WalletBalanceFragment instance) {
    // DoubleCheck.lazy makes the first Lazy.get call the provider and cache the result, so later
    // calls return that same delegate. The field it fills is declared by the base fragment, which
    // is why the base class's injector writes it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Direct assignment, so the field must be visible from this package and cannot be private; the
  // annotation string names the field that this method writes.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletBalanceFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  // Overwrites router on every call, so a second injection puts in whatever the provider returns
  // the second time.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.router")
  public static void injectRouter(WalletBalanceFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.imageLoader")
  public static void injectImageLoader(WalletBalanceFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletBalanceFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // The executor is read once at injection, and the fragment keeps that exact instance until
  // injection runs again.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.workExecutor")
  public static void injectWorkExecutor(WalletBalanceFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  // Set last, after all other fields, so a failure in any earlier provider leaves viewModelFactory
  // unset by this injector.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBalanceFragment instance,
      ViewModelFactory<WalletBalanceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
