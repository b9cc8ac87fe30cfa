/*
 * Sets the injected fields of an existing BenefitsLandingFragment instance. injectMembers first
 * delegates to BaseFragment_MembersInjector for the media picker delegate that belongs to the base
 * fragment. It then sets the view model factory and the action handler through this class's static
 * inject methods. Those methods assign the fields directly, so the fields must stay visible to
 * this package.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsLandingFragment_MembersInjector implements MembersInjector<BenefitsLandingFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<BenefitsLandingViewModel>> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  public BenefitsLandingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<BenefitsLandingViewModel>> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<BenefitsLandingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<BenefitsLandingViewModel>> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new BenefitsLandingFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(BenefitsLandingFragment instance) {
    // DoubleCheck.lazy wraps the provider, so the media picker delegate is created only when the
    // fragment first asks for it. The same instance is then returned on every later call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The AppRouter is stored in the field named actionHandler, so the fragment sees the router
    // under that name.
    injectActionHandler(instance, appRouterProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.landing.presentation.BenefitsLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(BenefitsLandingFragment instance,
      ViewModelFactory<BenefitsLandingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.landing.presentation.BenefitsLandingFragment.actionHandler")
  public static void injectActionHandler(BenefitsLandingFragment instance, AppRouter actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
