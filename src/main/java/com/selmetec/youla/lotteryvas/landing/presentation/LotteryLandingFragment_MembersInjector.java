/*
 * Fills the injectable fields of a LotteryLandingFragment from four providers given at
 * construction. injectMembers resolves the providers and writes each value through a static
 * per-field setter, and a caller can also use a setter alone to set one field. The media picker
 * delegate goes in through the base fragment's injector as a lazy handle. The other three values
 * are fetched during injection.
 */
package com.selmetec.youla.lotteryvas.landing.presentation;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LotteryLandingFragment_MembersInjector implements MembersInjector<LotteryLandingFragment> {
  // Kept as a provider rather than a value, so each injection can wrap it in a new lazy handle.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LotteryLandingViewModel.Factory> viewModelFactoryProvider;

  private final Provider<LotteryLandingRouter> routerProvider;

  public LotteryLandingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryLandingViewModel.Factory> viewModelFactoryProvider,
      Provider<LotteryLandingRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LotteryLandingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryLandingViewModel.Factory> viewModelFactoryProvider,
      Provider<LotteryLandingRouter> routerProvider) {
    return new LotteryLandingFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(LotteryLandingFragment instance) {
    // DoubleCheck.lazy waits to call the provider until the fragment first reads the handle, then
    // keeps that one delegate. The base class field is set before this class's own fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, these get() calls run now, so a failure to build the schedulers
    // factory, view model factory or router shows up inside injectMembers.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // The annotation names the fragment field this setter writes. The direct assignment needs router
  // to be reachable from this package.
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingFragment.router")
  public static void injectRouter(LotteryLandingFragment instance, LotteryLandingRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingFragment.schedulersFactory")
  public static void injectSchedulersFactory(LotteryLandingFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(LotteryLandingFragment instance,
      LotteryLandingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
