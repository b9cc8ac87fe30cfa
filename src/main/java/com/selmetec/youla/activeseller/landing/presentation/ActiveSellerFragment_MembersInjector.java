/*
 * Fills the injectable fields of an ActiveSellerFragment after the fragment already exists.
 * injectMembers first sets the base fragment's media picker delegate as a lazy handle. It then
 * assigns the router, the view model factory and the schedulers factory, each resolved from its
 * provider at injection time. The static inject methods each write one field and can be called on
 * their own.
 */
package com.selmetec.youla.activeseller.landing.presentation;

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
public final class ActiveSellerFragment_MembersInjector implements MembersInjector<ActiveSellerFragment> {
  /**
   * Wrapped in DoubleCheck.lazy during injection, so the media picker delegate is only obtained
   * when the fragment first reads it, and the same value is then reused.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActiveSellerRouter> routerProvider;

  private final Provider<ActiveSellerViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ActiveSellerFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActiveSellerRouter> routerProvider,
      Provider<ActiveSellerViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<ActiveSellerFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActiveSellerRouter> routerProvider,
      Provider<ActiveSellerViewModel.Factory> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ActiveSellerFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(ActiveSellerFragment instance) {
    // The media picker field is set through BaseFragment_MembersInjector rather than by a method
    // in this class.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the media picker, these three values are resolved eagerly: each provider's get runs
    // now, so any failure while building the router or the factories surfaces during injection.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.landing.presentation.ActiveSellerFragment.router")
  public static void injectRouter(ActiveSellerFragment instance, ActiveSellerRouter router) {
    // Writes the field directly, so the field cannot be private and must be visible from this
    // package.
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.landing.presentation.ActiveSellerFragment.viewModelFactory")
  public static void injectViewModelFactory(ActiveSellerFragment instance,
      ActiveSellerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.landing.presentation.ActiveSellerFragment.schedulersFactory")
  public static void injectSchedulersFactory(ActiveSellerFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
