/*
 * Fills the injectable fields of a ConfirmSmsFragment after the fragment exists. The three
 * providers are kept from create. injectMembers first passes the media picker provider, wrapped as
 * a DoubleCheck lazy, to the BaseFragment injector. It then reads one ViewModelFactory and one
 * SchedulersFactory from their providers and writes them to the fragment's fields through the
 * static inject methods.
 */
package com.selmetec.youla.auth.fragments;

import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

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
public final class ConfirmSmsFragment_MembersInjector implements MembersInjector<ConfirmSmsFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ConfirmSmsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public void injectMembers(ConfirmSmsFragment instance) {
    // The inherited field is set first and receives a Lazy, so the AndroidMediaPickerDelegate is
    // only obtained when the fragment first calls get on it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These two dependencies are resolved right away, and whatever each provider returns at this
    // moment is stored. A provider that returns a new object on each call therefore gives each
    // fragment its own instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  // Providers are stored as given with no check here, so a null provider only fails later, when
  // injectMembers uses it.
  public static MembersInjector<ConfirmSmsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ConfirmSmsFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  // The static setter writes straight to the package-visible field, so code in the same package
  // can set it without building an injector.
  @InjectedFieldSignature("com.selmetec.youla.auth.fragments.ConfirmSmsFragment.viewModelFactory")
  public static void injectViewModelFactory(ConfirmSmsFragment instance,
      ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.fragments.ConfirmSmsFragment.schedulersFactory")
  public static void injectSchedulersFactory(ConfirmSmsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
