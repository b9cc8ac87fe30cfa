/*
 * Fills the injectable fields of WalletPaperDocumentsByMailFragment from five providers.
 * injectMembers first sets the media-picker delegate through the base-fragment injector, wrapped
 * so that its provider is asked only on first use. It then assigns the service-event delegate,
 * view-model factory, work executor and router, resolving each provider immediately. The static
 * inject methods each write one field, so they can also be called on their own.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel.WalletPaperDocumentsByMailViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WalletPaperDocumentsByMailFragment_MembersInjector implements MembersInjector<WalletPaperDocumentsByMailFragment> {
  /**
   * Held as a Provider because injectMembers wraps it in DoubleCheck.lazy instead of calling get()
   * up front.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  /**
   * Only stores the five providers. Nothing is resolved until injectMembers runs.
   */
  public WalletPaperDocumentsByMailFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(WalletPaperDocumentsByMailFragment instance) {
    // DoubleCheck.lazy calls the provider on the first get() and caches that result for this
    // fragment, so fragments that never pick media never create the delegate. The base-class field
    // is set before the fragment's own fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each of these four providers is called once per injectMembers call, so injecting two
    // fragments asks each provider twice. The fields are plain assignments and are not
    // null-checked.
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers. No provider is
   * resolved here.
   */
  public static MembersInjector<WalletPaperDocumentsByMailFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    return new WalletPaperDocumentsByMailFragment_MembersInjector(androidMediaPickerDelegateProvider, serviceEventDelegateProvider, viewModelFactoryProvider, workExecutorProvider, routerProvider);
  }

  /**
   * The annotation records which fully qualified field this method writes. The body assigns the
   * field directly, so that field has to be reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletPaperDocumentsByMailFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  /**
   * Receives the factory typed to WalletPaperDocumentsByMailViewModel, which the fragment then
   * holds as-is.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletPaperDocumentsByMailFragment instance,
      ViewModelFactory<WalletPaperDocumentsByMailViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The executor is assigned exactly as the provider returned it. Which threads run the work
   * depends on the bound Executor.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.workExecutor")
  public static void injectWorkExecutor(WalletPaperDocumentsByMailFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Same direct-assignment pattern: a later call overwrites any router already in the field.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.router")
  public static void injectRouter(WalletPaperDocumentsByMailFragment instance,
      WalletRouter router) {
    instance.router = router;
  }
}
