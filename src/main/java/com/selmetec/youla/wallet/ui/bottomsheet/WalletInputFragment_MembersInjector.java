/*
 * Fills WalletInputFragment's view model factory, schedulers factory and work executor from three
 * providers kept since construction. injectMembers reads each provider at call time and passes the
 * result to a static setter that writes one field.
 */
package com.selmetec.youla.wallet.ui.bottomsheet;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletInputFragment_MembersInjector implements MembersInjector<WalletInputFragment> {
  /**
   * The factory is typed on WalletInputViewModel, whose construction from a SchedulersFactory is
   * shown in WalletInputViewModel_Factory.
   */
  private final Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  public WalletInputFragment_MembersInjector(
      Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<WalletInputFragment> create(
      Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> workExecutorProvider) {
    return new WalletInputFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider);
  }

  /**
   * Fields are set one after another with no base-class injector step, unlike the calendar and
   * documents injectors. If a provider throws, the fields set before it stay set and the later
   * ones stay unset.
   */
  @Override
  public void injectMembers(WalletInputFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.bottomsheet.WalletInputFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletInputFragment instance,
      ViewModelFactory<WalletInputViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.bottomsheet.WalletInputFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletInputFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The executor is stored as given, with no null check. Whether fragments share one executor
   * depends only on how the provider is bound.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.bottomsheet.WalletInputFragment.workExecutor")
  public static void injectWorkExecutor(WalletInputFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
