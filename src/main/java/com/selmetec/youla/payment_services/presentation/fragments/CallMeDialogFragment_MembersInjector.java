/*
 * Fills the injected fields of a CallMeDialogFragment, whose construction Dagger does not control.
 * create() captures three providers. injectMembers then resolves each provider once, in the order
 * view-model factory, phone validator, schedulers factory, and hands each result to a static
 * setter that writes straight into the fragment's field. The setters are public and static, so any
 * one field can also be set on its own.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.CallMeViewModel;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CallMeDialogFragment_MembersInjector implements MembersInjector<CallMeDialogFragment> {
  private final Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private CallMeDialogFragment_MembersInjector(
      Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<CallMeDialogFragment> create(
      Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new CallMeDialogFragment_MembersInjector(viewModelFactoryProvider, phoneValidatorProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(CallMeDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneUtilsProvider(instance, phoneValidatorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. Calling it again
   * replaces the earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(CallMeDialogFragment instance,
      ViewModelFactory<CallMeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The target field is named phoneUtilsProvider, but it receives the YPhoneValidator instance
   * itself, taken from phoneValidatorProvider, not a provider object.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment.phoneUtilsProvider")
  public static void injectPhoneUtilsProvider(CallMeDialogFragment instance,
      YPhoneValidator phoneUtilsProvider) {
    instance.phoneUtilsProvider = phoneUtilsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(CallMeDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
