/*
 * Fills the injectable fields of an InputNumberFragment. It keeps a media picker provider and a
 * ViewModelFactory provider from create. injectMembers hands the first provider, wrapped in a
 * DoubleCheck lazy, to the BaseFragment injector, then stores one value from the second provider
 * in the fragment's viewModelFactory field. Unlike the confirm-SMS injector, it sets no
 * SchedulersFactory.
 */
package com.selmetec.youla.auth.fragments;

import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class InputNumberFragment_MembersInjector implements MembersInjector<InputNumberFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider;

  private InputNumberFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InputNumberFragment instance) {
    // The inherited field receives a Lazy, so the media picker delegate is not obtained until the
    // fragment first uses it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The ViewModelFactory is fetched once for each injected fragment and assigned directly,
    // without wrapping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<InputNumberFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider) {
    return new InputNumberFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider);
  }

  // Assigns the field with no check, so a null argument leaves the field null.
  @InjectedFieldSignature("com.selmetec.youla.auth.fragments.InputNumberFragment.viewModelFactory")
  public static void injectViewModelFactory(InputNumberFragment instance,
      ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
