/*
 * Fills the dependency fields of an already constructed WalletRequisitesFragment. create() stores
 * six providers. injectMembers first sets the media picker delegate as a lazy handle through the
 * base fragment's injector. It then resolves the view model factory, schedulers factory, work
 * executor, router and service event delegate, writing each into its field through a static inject
 * method. Each static method can also be called on its own to set a single field.
 */
package com.selmetec.youla.wallet.requisites.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.requisites.presentation.view_model.WalletRequisitesViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class WalletRequisitesFragment_MembersInjector implements MembersInjector<WalletRequisitesFragment> {
  /**
   * Unlike the other five providers, this one is not resolved during injection; it is wrapped in a
   * lazy handle instead.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private WalletRequisitesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
  }

  /**
   * Each returned injector keeps its providers for reuse. Every injectMembers call asks them
   * again, so injecting the same fragment twice may assign new objects if the bindings are
   * unscoped.
   */
  public static MembersInjector<WalletRequisitesFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletRequisitesViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider,
      Provider<WalletRouter> routerProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    return new WalletRequisitesFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider, routerProvider, serviceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletRequisitesFragment instance) {
    // DoubleCheck.lazy defers creating the media picker delegate until the fragment first calls
    // get() on the Lazy, then returns that cached value on later calls to the same handle. The
    // setter for this field lives in BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The remaining five providers are resolved eagerly, in this order. If one throws, the fields
    // assigned before it stay set and the later ones remain unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. Because the field is assigned
   * directly from this package, it cannot be private.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletRequisitesFragment instance,
      ViewModelFactory<WalletRequisitesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletRequisitesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment.workExecutor")
  public static void injectWorkExecutor(WalletRequisitesFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Like the other static setters, this overwrites whatever the field held, so calling it after
   * injectMembers replaces the injected router, and passing null leaves the field null.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment.router")
  public static void injectRouter(WalletRequisitesFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.presentation.fragment.WalletRequisitesFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletRequisitesFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }
}
