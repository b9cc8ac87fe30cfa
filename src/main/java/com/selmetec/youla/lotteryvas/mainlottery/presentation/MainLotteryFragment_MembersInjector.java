/*
 * Fills the injected fields of an existing MainLotteryFragment. injectMembers() first sets the
 * field declared on the base fragment class through BaseFragment_MembersInjector. It then resolves
 * the router, the view model factory and the dispatching fragment injector from their providers
 * and writes each one with a static helper. The helpers assign fields directly, so those fields
 * must be visible to this package, and the fragment must already be constructed before injection
 * runs.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation;

import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryRouter;
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryViewModel;
import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainLotteryFragment_MembersInjector implements MembersInjector<MainLotteryFragment> {
  // Only this provider is wrapped lazily at injection time; the other three are resolved as soon
  // as injectMembers() runs.
  private final Provider<AndroidImagePickerDelegate> androidImagePickerDelegateProvider;

  private final Provider<LotteryRouter> routerProvider;

  private final Provider<LotteryViewModel.Factory> viewModelFactoryProvider;

  // Resolved eagerly like the router, so the fragment receives the injector itself rather than a
  // provider of it.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  public MainLotteryFragment_MembersInjector(
      Provider<AndroidImagePickerDelegate> androidImagePickerDelegateProvider,
      Provider<LotteryRouter> routerProvider,
      Provider<LotteryViewModel.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    this.androidImagePickerDelegateProvider = androidImagePickerDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
  }

  // Returns the injector under its MembersInjector interface, so callers depend only on
  // injectMembers().
  public static MembersInjector<MainLotteryFragment> create(
      Provider<AndroidImagePickerDelegate> androidImagePickerDelegateProvider,
      Provider<LotteryRouter> routerProvider,
      Provider<LotteryViewModel.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    return new MainLotteryFragment_MembersInjector(androidImagePickerDelegateProvider, routerProvider, viewModelFactoryProvider, dispatchingFragmentsInjectorProvider);
  }

  @Override
  public void injectMembers(MainLotteryFragment instance) {
    // The base-class field goes first. DoubleCheck.lazy defers resolving the image picker delegate
    // until the first Lazy.get(), then keeps returning that one instance.
    BaseFragment_MembersInjector.injectAndroidImagePickerDelegateLazy(instance, DoubleCheck.lazy(androidImagePickerDelegateProvider));
    // Each call to injectMembers() asks the provider again, so re-injecting the same fragment can
    // replace its router with whatever the provider returns at that time.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
  }

  // The annotation names the target field for Dagger. The method is static, so a single field can
  // be set without creating this injector.
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment.router")
  public static void injectRouter(MainLotteryFragment instance, LotteryRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment.viewModelFactory")
  public static void injectViewModelFactory(MainLotteryFragment instance,
      LotteryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(MainLotteryFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }
}
