/*
 * Fills the injectable fields of a SafeDealFragment after the fragment has been constructed.
 * injectMembers first runs the base fragment's injection for the media picker delegate, then sets
 * the view model factory and router fields through the static helpers, which can also be called
 * one at a time. The helpers write the fields directly, so those fields must be reachable from
 * this package.
 */
package com.selmetec.youla.safe_deal.presentation;

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.safe_deal.router.SafeDealRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SafeDealFragment_MembersInjector implements MembersInjector<SafeDealFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SafeDealViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SafeDealRouter> routerProvider;

  private SafeDealFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SafeDealViewModel.Factory> viewModelFactoryProvider,
      Provider<SafeDealRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SafeDealFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SafeDealViewModel.Factory> viewModelFactoryProvider,
      Provider<SafeDealRouter> routerProvider) {
    return new SafeDealFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(SafeDealFragment instance) {
    // DoubleCheck.lazy wraps the provider so the media picker delegate is not created until the
    // fragment first asks for it, and the same object is returned on later requests.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, the view model factory and router are resolved eagerly at injection
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // The annotation records which fragment field this method assigns.
  @InjectedFieldSignature("com.selmetec.youla.safe_deal.presentation.SafeDealFragment.viewModelFactory")
  public static void injectViewModelFactory(SafeDealFragment instance,
      SafeDealViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.presentation.SafeDealFragment.router")
  public static void injectRouter(SafeDealFragment instance, SafeDealRouter router) {
    instance.router = router;
  }
}
