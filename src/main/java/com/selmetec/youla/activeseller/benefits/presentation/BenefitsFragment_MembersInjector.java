/*
 * Fills the injectable fields of an existing BenefitsFragment. injectMembers first sets the media
 * picker delegate through the base fragment's injector. It then writes the router, the view model
 * factory and the schedulers factory straight into the fragment's own fields. Those fields are
 * assigned directly, so they must stay visible to this package.
 */
package com.selmetec.youla.activeseller.benefits.presentation;

import com.selmetec.youla.activeseller.benefits.domain.router.ActiveSellerBenefitsRouter;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsFragment_MembersInjector implements MembersInjector<BenefitsFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActiveSellerBenefitsRouter> routerProvider;

  private final Provider<BenefitsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public BenefitsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActiveSellerBenefitsRouter> routerProvider,
      Provider<BenefitsViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<BenefitsFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActiveSellerBenefitsRouter> routerProvider,
      Provider<BenefitsViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new BenefitsFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(BenefitsFragment instance) {
    // The delegate goes through the base fragment's injector because its field belongs to the
    // superclass. DoubleCheck.lazy wraps the provider so the delegate is obtained only on first
    // use, and that same value is reused afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the delegate, these three values are fetched right away, once per injectMembers call.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * The annotation records which fragment field this setter writes, and the direct assignment
   * requires that field to be non-private.
   */
  @InjectedFieldSignature("com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment.router")
  public static void injectRouter(BenefitsFragment instance, ActiveSellerBenefitsRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment.viewModelFactory")
  public static void injectViewModelFactory(BenefitsFragment instance,
      BenefitsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Setters are public and static, so other injectors can call them on this fragment, the same way
   * this class calls the base fragment's setter.
   */
  @InjectedFieldSignature("com.selmetec.youla.activeseller.benefits.presentation.BenefitsFragment.schedulersFactory")
  public static void injectSchedulersFactory(BenefitsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
