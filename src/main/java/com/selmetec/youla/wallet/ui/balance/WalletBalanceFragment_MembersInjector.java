/*
 * Injects eight dependencies into WalletBalanceFragment. Seven are written through this class's
 * static setters into fields of the fragment. The media picker delegate is set through
 * BaseFragment_MembersInjector instead, wrapped in DoubleCheck.lazy so it is not created during
 * injection. The other seven providers are read eagerly, one get each per injectMembers call. The
 * constructor and create take the same eight providers in the same order, and injectMembers
 * consumes them in that order.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.bottomsheet.WalletInputViewModel;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBalanceFragment_MembersInjector implements MembersInjector<WalletBalanceFragment> {
  /**
   * Never called directly here; injectMembers wraps it in a Lazy, so the delegate is produced only
   * when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Supplies the value stored in the fragment's workExecutor field, whose name differs from this
   * provider's.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider;

  /**
   * Second view model factory, for WalletInputViewModel, so the fragment holds factories for two
   * separate view models.
   */
  private final Provider<ViewModelFactory<WalletInputViewModel>> viewModelInputFactoryProvider;

  public WalletBalanceFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> executorProvider,
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<WalletInputViewModel>> viewModelInputFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorProvider = executorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelInputFactoryProvider = viewModelInputFactoryProvider;
  }

  /**
   * The fully qualified javax.inject.Provider parameters are the same type as the imported
   * Provider, so this is just a static alias of the constructor.
   */
  public static MembersInjector<WalletBalanceFragment> create(
      javax.inject.Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      javax.inject.Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      javax.inject.Provider<WalletRouter> routerProvider, javax.inject.Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      javax.inject.Provider<SchedulersFactory> schedulersFactoryProvider,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      javax.inject.Provider<ViewModelFactory<WalletInputViewModel>> viewModelInputFactoryProvider) {
    return new WalletBalanceFragment_MembersInjector(mediaPickerDelegateProvider, walletPopupServiceEventDelegateProvider, routerProvider, imageLoaderProviderProvider, schedulersFactoryProvider, executorProvider, viewModelFactoryProvider, viewModelInputFactoryProvider);
  }

  @Override
  public void injectMembers(WalletBalanceFragment instance) {
    // DoubleCheck.lazy memoizes the first value under a synchronized double check. Repeated get
    // calls on the Lazy therefore return one instance, even across threads, and the provider is
    // asked at most once.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // executorProvider maps onto the workExecutor field.
    injectWorkExecutor(instance, executorProvider.get());
    // The two factory fields are filled last. Code in the fragment that runs before injection
    // finds both still null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelInputFactory(instance, viewModelInputFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(WalletBalanceFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.router")
  public static void injectRouter(WalletBalanceFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(WalletBalanceFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletBalanceFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Named after the target field, workExecutor, not after the Executor provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.workExecutor")
  public static void injectWorkExecutor(WalletBalanceFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletBalanceFragment instance,
      ViewModelFactory<WalletBalanceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.WalletBalanceFragment.viewModelInputFactory")
  public static void injectViewModelInputFactory(WalletBalanceFragment instance,
      ViewModelFactory<WalletInputViewModel> viewModelInputFactory) {
    instance.viewModelInputFactory = viewModelInputFactory;
  }
}
