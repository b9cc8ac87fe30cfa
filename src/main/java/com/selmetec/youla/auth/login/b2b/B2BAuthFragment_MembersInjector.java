/*
 * Fills the injectable fields of a B2BAuthFragment. create stores five providers. injectMembers
 * sets the inherited media picker field with a DoubleCheck lazy. It then assigns, in a fixed
 * order, the ViewModelFactory, SchedulersFactory, B2BAuthRouter and
 * SupportBottomSheetFragmentProvider values obtained from the other four providers. Each
 * assignment goes through a public static setter that names its target field in an
 * InjectedFieldSignature.
 */
package com.selmetec.youla.auth.login.b2b;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;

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
    "rawtypes"
})
public final class B2BAuthFragment_MembersInjector implements MembersInjector<B2BAuthFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<B2BAuthViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<B2BAuthRouter> routerProvider;

  // This field is itself a Provider wrapping the SupportBottomSheetFragmentProvider dependency,
  // and injectMembers calls get on it to obtain the object stored in the fragment.
  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  private B2BAuthFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<B2BAuthViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<B2BAuthRouter> routerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public void injectMembers(B2BAuthFragment instance) {
    // Only the inherited media picker field is deferred; the other four dependencies are resolved
    // during this call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // When routerProvider is B2BAuthRouter_Factory itself, each get builds a new B2BAuthRouter, so
    // each injected fragment receives its own router.
    injectRouter(instance, routerProvider.get());
    injectSupportBottomSheetFragmentProvider(instance, supportBottomSheetFragmentProvider.get());
  }

  // Providers are stored as given with no null check, so a null provider only fails when
  // injectMembers calls it.
  public static MembersInjector<B2BAuthFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<B2BAuthViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<B2BAuthRouter> routerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new B2BAuthFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, routerProvider, supportBottomSheetFragmentProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.b2b.B2BAuthFragment.viewModelFactory")
  public static void injectViewModelFactory(B2BAuthFragment instance,
      ViewModelFactory<B2BAuthViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.b2b.B2BAuthFragment.schedulersFactory")
  public static void injectSchedulersFactory(B2BAuthFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Assigns the router directly, with no copy or check, and replaces any router already in the
  // field.
  @InjectedFieldSignature("com.selmetec.youla.auth.login.b2b.B2BAuthFragment.router")
  public static void injectRouter(B2BAuthFragment instance, B2BAuthRouter router) {
    instance.router = router;
  }

  // Stores the object obtained from the provider, not the provider itself.
  @InjectedFieldSignature("com.selmetec.youla.auth.login.b2b.B2BAuthFragment.supportBottomSheetFragmentProvider")
  public static void injectSupportBottomSheetFragmentProvider(B2BAuthFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    instance.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }
}
