/*
 * Fills the injectable fields of a ProfileDeleteReasonFragment. The constructor and create only
 * store three providers. injectMembers then sets the base-class media picker delegate as a lazy
 * wrapper and fetches the view model and its factory right away. The static inject methods each
 * write one field and can also be called on their own.
 */
package com.selmetec.youla.profile_delete.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteReasonFragment_MembersInjector implements MembersInjector<ProfileDeleteReasonFragment> {
  /**
   * This provider is not called during injection. It is wrapped in DoubleCheck.lazy, so the
   * delegate is fetched only when the fragment first uses it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ProfileDeleteViewModel> profileDeleteViewModelProvider;

  private final Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider;

  public ProfileDeleteReasonFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ProfileDeleteViewModel> profileDeleteViewModelProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.profileDeleteViewModelProvider = profileDeleteViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileDeleteReasonFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ProfileDeleteViewModel> profileDeleteViewModelProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider) {
    return new ProfileDeleteReasonFragment_MembersInjector(androidMediaPickerDelegateProvider, profileDeleteViewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileDeleteReasonFragment instance) {
    // A new Lazy is built on every injectMembers call. Within one Lazy, the provider is called at
    // most once and its result is reused.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, the view model and factory are resolved eagerly in this order, so an
    // exception from either provider surfaces during injection.
    injectViewModel(instance, profileDeleteViewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.fragment.ProfileDeleteReasonFragment.viewModel")
  public static void injectViewModel(ProfileDeleteReasonFragment instance,
      ProfileDeleteViewModel viewModel) {
    // The field is assigned directly, so it cannot be private in the fragment. No null check is
    // made here.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.fragment.ProfileDeleteReasonFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileDeleteReasonFragment instance,
      ViewModelFactory<ProfileDeleteViewModel> viewModelFactory) {
    // This overwrites any earlier value, so calling injectMembers again swaps in fresh objects.
    instance.viewModelFactory = viewModelFactory;
  }
}
