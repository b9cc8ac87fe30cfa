/*
 * Fills the injectable fields of a WalletRequisitesTypeFragment from four providers stored at
 * construction. A caller builds the injector with create or the constructor, then calls
 * injectMembers once per fragment instance. injectMembers passes the media picker delegate to the
 * base fragment's injector as a lazy handle. It resolves the other three providers immediately and
 * writes each result through one of the static inject methods, which can also be called on their
 * own to set a single field.
 */
package com.selmetec.youla.wallet.requisites.type;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.requisites.WalletRequisitesFieldViewModel;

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
public final class WalletRequisitesTypeFragment_MembersInjector implements MembersInjector<WalletRequisitesTypeFragment> {
  // Not resolved during injection: it is wrapped with DoubleCheck.lazy, so the delegate is fetched
  // on the first use of the Lazy and the cached value is returned after that.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  public WalletRequisitesTypeFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  // Does the same as the public constructor. The providers are stored as given with no null check,
  // so a null provider only causes a failure once injectMembers uses it.
  public static MembersInjector<WalletRequisitesTypeFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    return new WalletRequisitesTypeFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider);
  }

  // The base-class field is set first, then the fragment's own fields in declaration order. The
  // get() calls run for every injected instance, so whether two fragments share a factory,
  // scheduler factory or executor depends on how those providers are scoped.
  @Override
  public void injectMembers(WalletRequisitesTypeFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  // Writes the field directly, so viewModelFactory on the fragment must be visible from this
  // package. A null instance throws NullPointerException here, and the same holds for the two
  // setters below.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletRequisitesTypeFragment instance,
      ViewModelFactory<WalletRequisitesFieldViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletRequisitesTypeFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.type.WalletRequisitesTypeFragment.workExecutor")
  public static void injectWorkExecutor(WalletRequisitesTypeFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
