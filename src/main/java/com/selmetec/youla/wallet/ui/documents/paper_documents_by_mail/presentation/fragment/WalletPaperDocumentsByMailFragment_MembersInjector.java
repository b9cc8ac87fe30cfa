/*
 * Injects the dependencies of a WalletPaperDocumentsByMailFragment into its fields once the
 * fragment is constructed. injectMembers first passes a lazy handle for the media picker delegate
 * to BaseFragment_MembersInjector, which sets that inherited field. It then fetches the popup
 * event delegate, the view-model factory for WalletPaperDocumentsByMailViewModel, the work
 * executor and the WalletRouter, and assigns them to the fragment. Each static inject method
 * writes exactly one field, so a caller can set a single dependency on its own. Before
 * injectMembers runs, none of these fields has been set from here.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.viewmodel.WalletPaperDocumentsByMailViewModel;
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
public final class WalletPaperDocumentsByMailFragment_MembersInjector implements MembersInjector<WalletPaperDocumentsByMailFragment> {
  // This provider is kept as a provider and only wrapped lazily, so no media picker is created
  // during injection.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider;

  private final Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  // Stores the five providers without resolving any of them; nothing is fetched until
  // injectMembers runs.
  public WalletPaperDocumentsByMailFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.walletPopupServiceEventDelegateProvider = walletPopupServiceEventDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WalletPaperDocumentsByMailFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> walletPopupServiceEventDelegateProvider,
      Provider<ViewModelFactory<WalletPaperDocumentsByMailViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    return new WalletPaperDocumentsByMailFragment_MembersInjector(androidMediaPickerDelegateProvider, walletPopupServiceEventDelegateProvider, viewModelFactoryProvider, workExecutorProvider, routerProvider);
  }

  @Override
  public void injectMembers(WalletPaperDocumentsByMailFragment instance) {
    // DoubleCheck.lazy returns a handle that calls the provider on its first get() and reuses that
    // result afterwards, so repeated access from the fragment sees one delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the media picker, these four are resolved eagerly, with each provider.get() running
    // here. If any of them throws, injection fails at this point and the later fields stay unset.
    injectWalletPopupServiceEventDelegate(instance, walletPopupServiceEventDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // This is a direct assignment into the fragment's field, so that field cannot be private; the
  // annotation names the exact field written.
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.walletPopupServiceEventDelegate")
  public static void injectWalletPopupServiceEventDelegate(
      WalletPaperDocumentsByMailFragment instance,
      WalletPopupServiceEventDelegate walletPopupServiceEventDelegate) {
    instance.walletPopupServiceEventDelegate = walletPopupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletPaperDocumentsByMailFragment instance,
      ViewModelFactory<WalletPaperDocumentsByMailViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.workExecutor")
  public static void injectWorkExecutor(WalletPaperDocumentsByMailFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  // The router follows the same pattern; calling the method again simply overwrites the previous
  // value.
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment.WalletPaperDocumentsByMailFragment.router")
  public static void injectRouter(WalletPaperDocumentsByMailFragment instance,
      WalletRouter router) {
    instance.router = router;
  }
}
