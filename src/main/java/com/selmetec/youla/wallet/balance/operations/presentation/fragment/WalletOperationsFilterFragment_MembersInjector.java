/*
 * Fills the injected fields of a WalletOperationsFilterFragment. create stores three providers,
 * and injectMembers asks each one for a value and writes it through the matching static inject
 * method. Each static method can also be called on its own to set one field. The view model
 * factory injected here is typed for WalletBalanceViewModel, the same type that
 * WalletBalanceFragment receives.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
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
public final class WalletOperationsFilterFragment_MembersInjector implements MembersInjector<WalletOperationsFilterFragment> {
  private final Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  // Private, so instances come only through create; the providers are stored as given and are not
  // called until injection.
  private WalletOperationsFilterFragment_MembersInjector(
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<WalletOperationsFilterFragment> create(
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    return new WalletOperationsFilterFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider);
  }

  // Each provider's get runs once per call, in the order view model factory, schedulers, executor;
  // if one throws, the fields set before it stay set and the later ones stay unset.
  @Override
  public void injectMembers(WalletOperationsFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  // Writes the field directly, so viewModelFactory on the fragment must not be private; the
  // annotation records which field this method fills.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletOperationsFilterFragment instance,
      ViewModelFactory<WalletBalanceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletOperationsFilterFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Same direct write for workExecutor; calling this again replaces whatever executor was set
  // before.
  @InjectedFieldSignature("com.selmetec.youla.wallet.balance.operations.presentation.fragment.WalletOperationsFilterFragment.workExecutor")
  public static void injectWorkExecutor(WalletOperationsFilterFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
