/*
 * Sets the one injected field of a BaseFragment: the media picker delegate, wrapped in
 * DoubleCheck.lazy so the delegate is built only on the fragment's first get() and reused after
 * that. The static setter is public and is the one called by LimitsListFragment,
 * VasAutoRenewalBottomSheetFragment and VasDetailsFragment injectors for this inherited field.
 */
package com.selmetec.youla.presentation.fragment;

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private BaseFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider) {
    return new BaseFragment_MembersInjector(androidMediaPickerDelegateProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A new Lazy is made on each call, so two injected fragments each end up with their own
    // delegate even though they share this provider.
    injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
  }

  /**
   * Writes the field directly, so the field must stay reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragment.BaseFragment.androidMediaPickerDelegateLazy")
  public static void injectAndroidMediaPickerDelegateLazy(BaseFragment instance,
      Lazy<AndroidMediaPickerDelegate> androidMediaPickerDelegateLazy) {
    instance.androidMediaPickerDelegateLazy = androidMediaPickerDelegateLazy;
  }
}
