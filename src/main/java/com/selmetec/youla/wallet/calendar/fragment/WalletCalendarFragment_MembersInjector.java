/*
 * Fills the injectable fields of a WalletCalendarFragment from four providers. create only stores
 * the providers, and the work happens in injectMembers. That method first sets the base fragment's
 * media picker delegate as a lazy wrapper, then assigns the view model factory, schedulers factory
 * and work executor straight to the fragment's fields. The static inject methods each write one
 * field and can be called on their own, apart from injectMembers.
 */
package com.selmetec.youla.wallet.calendar.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.calendar.view_model.CalendarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class WalletCalendarFragment_MembersInjector implements MembersInjector<WalletCalendarFragment> {
  // This provider is not read during injection. It is wrapped in DoubleCheck.lazy, so the delegate
  // is only obtained when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<CalendarViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private WalletCalendarFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<CalendarViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<WalletCalendarFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<CalendarViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider) {
    return new WalletCalendarFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(WalletCalendarFragment instance) {
    // This field belongs to the base fragment, so it is set through the base fragment injector.
    // DoubleCheck.lazy calls the provider at most once and hands back the same result on every
    // later read.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // These three values are resolved right away, so any failure to build them shows up during
    // injection rather than on first use.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  // Each static setter writes one field and stores the value exactly as given, which lets other
  // code repeat a single assignment.
  @InjectedFieldSignature("com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletCalendarFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletCalendarFragment instance,
      ViewModelFactory<CalendarViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The field is written directly, so WalletCalendarFragment must keep workExecutor visible to
  // this package.
  @InjectedFieldSignature("com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment.workExecutor")
  public static void injectWorkExecutor(WalletCalendarFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
