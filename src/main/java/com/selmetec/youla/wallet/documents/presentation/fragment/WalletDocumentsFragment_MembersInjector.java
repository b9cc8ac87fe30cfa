/*
 * Injects six dependencies into a WalletDocumentsFragment once the fragment has been constructed.
 * create stores one provider per dependency. injectMembers resolves them in a fixed order and
 * assigns each result through a static setter that writes the fragment field directly. The media
 * picker delegate, a field of the base fragment, is passed as a lazy wrapper through the base
 * fragment's injector. The service event delegate, router, schedulers factory, work executor and
 * view model factory are resolved on the spot. The fragment has to be injected before it uses any
 * of these fields.
 */
package com.selmetec.youla.wallet.documents.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.documents.presentation.view_model.WalletDocumentsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class WalletDocumentsFragment_MembersInjector implements MembersInjector<WalletDocumentsFragment> {
  /**
   * Only this provider is wrapped lazily during injection, so its delegate is not created at that
   * time.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider;

  private WalletDocumentsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers plus
   * the public static setters.
   */
  public static MembersInjector<WalletDocumentsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<WalletDocumentsViewModel>> viewModelFactoryProvider) {
    return new WalletDocumentsFragment_MembersInjector(androidMediaPickerDelegateProvider, serviceEventDelegateProvider, routerProvider, schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletDocumentsFragment instance) {
    // DoubleCheck.lazy memoizes the result: the first get on the wrapper calls the provider, and
    // later calls return the same delegate, even when they come from several threads.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here each provider's get runs once per injection, so an unscoped binding gives this
    // fragment its own fresh object.
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    // For example, injecting two fragments with an unscoped SchedulersFactory binding calls
    // schedulersFactoryProvider.get twice and leaves each fragment with a separate object.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter names its target field in InjectedFieldSignature and assigns the value with no
   * null check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletDocumentsFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment.router")
  public static void injectRouter(WalletDocumentsFragment instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletDocumentsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment.workExecutor")
  public static void injectWorkExecutor(WalletDocumentsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Set last in injectMembers, so by the time this field is assigned, the other five injected
   * fields are already in place.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.presentation.fragment.WalletDocumentsFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletDocumentsFragment instance,
      ViewModelFactory<WalletDocumentsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
