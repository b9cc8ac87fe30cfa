/*
 * Populates a VasChangePhoneDialogFragment's two injected fields from providers captured by
 * create(). injectMembers resolves the view-model factory first and the phone validator second,
 * once each per call. It assigns them through static setters that write directly into the
 * fragment. No base-class field is injected here, unlike the fragments that receive a lazy
 * media-picker delegate.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasChangePhoneViewModel;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VasChangePhoneDialogFragment_MembersInjector implements MembersInjector<VasChangePhoneDialogFragment> {
  private final Provider<ViewModelFactory<VasChangePhoneViewModel>> viewModelFactoryProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  /**
   * Private, so instances come only through create().
   */
  private VasChangePhoneDialogFragment_MembersInjector(
      Provider<ViewModelFactory<VasChangePhoneViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  public static MembersInjector<VasChangePhoneDialogFragment> create(
      Provider<ViewModelFactory<VasChangePhoneViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new VasChangePhoneDialogFragment_MembersInjector(viewModelFactoryProvider, phoneValidatorProvider);
  }

  /**
   * Must complete before the fragment uses either field. If the first provider throws, the phone
   * validator field is left unset.
   */
  @Override
  public void injectMembers(VasChangePhoneDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneUtilsProvider(instance, phoneValidatorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(VasChangePhoneDialogFragment instance,
      ViewModelFactory<VasChangePhoneViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field phoneUtilsProvider holds the YPhoneValidator object returned by
   * phoneValidatorProvider.get(), not a provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment.phoneUtilsProvider")
  public static void injectPhoneUtilsProvider(VasChangePhoneDialogFragment instance,
      YPhoneValidator phoneUtilsProvider) {
    instance.phoneUtilsProvider = phoneUtilsProvider;
  }
}
