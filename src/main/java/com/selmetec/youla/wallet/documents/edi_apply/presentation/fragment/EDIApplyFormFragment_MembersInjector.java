/*
 * Fills the dependency fields of an EDIApplyFormFragment after the fragment object has been
 * created. create captures five providers. injectMembers then resolves them and writes each result
 * into the fragment through static setters that assign the fields directly. The media picker
 * delegate is the one exception: it goes through the base fragment's injector as a lazy value,
 * while the other four are resolved at once. injectMembers has to run before the fragment reads
 * any of these fields.
 */
package com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.documents.edi_apply.presentation.viewmodel.EDIApplyFormViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class EDIApplyFormFragment_MembersInjector implements MembersInjector<EDIApplyFormFragment> {
  /**
   * Kept as a provider rather than a value so it can be wrapped in DoubleCheck.lazy, which puts
   * off creating the media picker delegate until the fragment asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<WalletRouter> routerProvider;

  private EDIApplyFormFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EDIApplyFormFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<ViewModelFactory<EDIApplyFormViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider, Provider<WalletRouter> routerProvider) {
    return new EDIApplyFormFragment_MembersInjector(androidMediaPickerDelegateProvider, serviceEventDelegateProvider, viewModelFactoryProvider, workExecutorProvider, routerProvider);
  }

  @Override
  public void injectMembers(EDIApplyFormFragment instance) {
    // DoubleCheck.lazy builds the delegate on the first get and returns that same object
    // afterwards. A fragment that never calls get on it never creates one. The target field
    // belongs to the base fragment, which is why this step calls that class's injector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining four dependencies are resolved eagerly, one get per setter, so a failure while
    // building any of them shows up during injection rather than later inside the fragment.
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. These static setters can also be
   * called on their own to set a single field without running a full injection.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(EDIApplyFormFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.viewModelFactory")
  public static void injectViewModelFactory(EDIApplyFormFragment instance,
      ViewModelFactory<EDIApplyFormViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.workExecutor")
  public static void injectWorkExecutor(EDIApplyFormFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment.router")
  public static void injectRouter(EDIApplyFormFragment instance, WalletRouter router) {
    instance.router = router;
  }
}
