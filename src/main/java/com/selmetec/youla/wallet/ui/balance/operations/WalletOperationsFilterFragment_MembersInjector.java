/*
 * Fills the three injectable fields of WalletOperationsFilterFragment from providers held since
 * construction. A caller builds the injector once, through create or the constructor, and then
 * calls injectMembers for each fragment. That method asks every provider for a value at that
 * moment and passes it to the matching static setter. The setters are public and static, so a
 * component can also set one field without building an injector.
 */
package com.selmetec.youla.wallet.ui.balance.operations;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.balance.presentation.view_model.WalletBalanceViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletOperationsFilterFragment_MembersInjector implements MembersInjector<WalletOperationsFilterFragment> {
  /**
   * Produces factories for WalletBalanceViewModel, the same view model type the calendar injector
   * supplies, not a view model specific to this screen.
   */
  private final Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  public WalletOperationsFilterFragment_MembersInjector(
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<WalletOperationsFilterFragment> create(
      Provider<ViewModelFactory<WalletBalanceViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider) {
    return new WalletOperationsFilterFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider);
  }

  /**
   * Providers are queried on every call, so two fragments get the same object only if a provider
   * itself returns a shared one. A null instance throws NullPointerException only after the first
   * provider has already been queried.
   */
  @Override
  public void injectMembers(WalletOperationsFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private and visible in this
   * package, and the annotation string must keep naming that exact field.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.operations.WalletOperationsFilterFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletOperationsFilterFragment instance,
      ViewModelFactory<WalletBalanceViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.operations.WalletOperationsFilterFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletOperationsFilterFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.balance.operations.WalletOperationsFilterFragment.workExecutor")
  public static void injectWorkExecutor(WalletOperationsFilterFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
