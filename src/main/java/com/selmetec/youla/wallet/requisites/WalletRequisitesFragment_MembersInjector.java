/*
 * Fills the injectable fields of a WalletRequisitesFragment from eight providers. injectMembers
 * first delegates the base-fragment field, the media picker delegate, to
 * BaseFragment_MembersInjector, then sets the fragment's own seven fields one by one. The media
 * picker delegate is wrapped lazily. Every other dependency is resolved at injection time. The
 * static inject methods write the fields directly, so the fragment's fields must not be private.
 * They can also be called individually, for example to set one field in a test.
 */
package com.selmetec.youla.wallet.requisites;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesFragment_MembersInjector implements MembersInjector<WalletRequisitesFragment> {
  // This is the only provider here that is passed on wrapped in DoubleCheck.lazy. The delegate is
  // therefore not created when the fragment is injected.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  // The fragment gets two separate ViewModelFactory instances: one for the screen-level
  // WalletRequisitesViewModel, and one for the per-field WalletRequisitesFieldViewModel.
  private final Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // The work executor is a plain java.util.concurrent.Executor, injected alongside the Rx
  // SchedulersFactory.
  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  public WalletRequisitesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFieldFactoryProvider = viewModelFieldFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
  }

  // create returns the MembersInjector interface type, not the concrete class, so callers depend
  // only on injectMembers.
  public static MembersInjector<WalletRequisitesFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider) {
    return new WalletRequisitesFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, viewModelFieldFactoryProvider, schedulersFactoryProvider, workExecutorProvider, routerProvider, walletPopupServiceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletRequisitesFragment instance) {
    // DoubleCheck.lazy turns the provider into a Lazy that resolves the delegate on its first get
    // and returns that same object afterwards. The fragment therefore pays for the delegate only
    // if it is used. This base-class field is set before the subclass's own fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on, each provider is resolved immediately. A failing provider stops injection
    // partway, leaving the earlier fields set and the later ones unset.
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
    // Both view model factories are injected as factories, not view models, so the view models
    // themselves are created later, when the fragment asks the factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelFieldFactory(instance, viewModelFieldFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
  }

  // The annotation records the fully qualified field name that this method assigns. Because the
  // assignment is a direct field write from this package, renaming the field or making it private
  // breaks this method.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(WalletRequisitesFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  // This writes the screen view model factory, which is typed for WalletRequisitesViewModel.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletRequisitesFragment instance,
      ViewModelFactory<WalletRequisitesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // This writes the factory typed for WalletRequisitesFieldViewModel into the fragment's separate
  // viewModelFieldFactory field.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.viewModelFieldFactory")
  public static void injectViewModelFieldFactory(WalletRequisitesFragment instance,
      ViewModelFactory<WalletRequisitesFieldViewModel> viewModelFieldFactory) {
    instance.viewModelFieldFactory = viewModelFieldFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletRequisitesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // The executor is stored as given. Any threading behaviour comes from the bound Executor
  // implementation.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.workExecutor")
  public static void injectWorkExecutor(WalletRequisitesFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.router")
  public static void injectRouter(WalletRequisitesFragment instance, WalletRouter router) {
    instance.router = router;
  }

  // This is the last field set by injectMembers. All eight dependencies are assigned before
  // injectMembers returns, provided no provider throws.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(WalletRequisitesFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }
}
