/*
 * Writes four dependencies into a WalletInputFragment: a factory for its view model, a schedulers
 * factory, an Executor and a service event delegate. create keeps the providers. injectMembers
 * resolves each provider once per call and stores the value through a static helper, in that
 * order. The Executor goes into the field workExecutor through injectWorkExecutor, so the helper
 * and field names differ from the provider's name.
 */
package com.selmetec.youla.wallet.input_bottomsheet.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.input_bottomsheet.view_model.WalletInputViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class WalletInputFragment_MembersInjector implements MembersInjector<WalletInputFragment> {
  /**
   * All four providers are held unresolved. Each injectMembers call reads them again, so repeated
   * injection replaces the fragment's fields.
   */
  private final Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This is a plain java.util.concurrent.Executor. The fragment sees only that interface, so any
   * executor the provider returns fits the field.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private WalletInputFragment_MembersInjector(
      Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> executorProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorProvider = executorProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
  }

  public static MembersInjector<WalletInputFragment> create(
      Provider<ViewModelFactory<WalletInputViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Executor> executorProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    return new WalletInputFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, executorProvider, serviceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletInputFragment instance) {
    // Fields are written one after another. If a provider's get throws partway through, the fields
    // before it are already set and the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, executorProvider.get());
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletInputFragment instance,
      ViewModelFactory<WalletInputViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletInputFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The annotation names the exact fragment field this helper assigns. The direct write requires
   * that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment.workExecutor")
  public static void injectWorkExecutor(WalletInputFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletInputFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    // This is the last assignment in injectMembers. Once it runs, all four fields hold values from
    // the current injection.
    instance.serviceEventDelegate = serviceEventDelegate;
  }
}
