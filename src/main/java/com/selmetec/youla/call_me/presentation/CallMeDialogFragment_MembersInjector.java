/*
 * Fills the injected fields of a CallMeDialogFragment after the fragment has been created. create
 * stores providers for the view model factory, the phone validator and the schedulers factory.
 * injectMembers draws one value from each and writes it through the static inject methods. The
 * fragment's fields stay unset until injectMembers runs on that instance, so code that reads them
 * must run after injection.
 */
package com.selmetec.youla.call_me.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallMeDialogFragment_MembersInjector implements MembersInjector<CallMeDialogFragment> {
  private final Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider;

  private final Provider<YPhoneValidator> phoneUtilsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private CallMeDialogFragment_MembersInjector(
      Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneUtilsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<CallMeDialogFragment> create(
      Provider<ViewModelFactory<CallMeViewModel>> viewModelFactoryProvider,
      Provider<YPhoneValidator> phoneUtilsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new CallMeDialogFragment_MembersInjector(viewModelFactoryProvider, phoneUtilsProvider, schedulersFactoryProvider);
  }

  // These static setters assign the fields directly, so the target fields cannot be private. Each
  // one can also be called on its own when only one field must be set.
  @InjectedFieldSignature("com.selmetec.youla.call_me.presentation.CallMeDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(CallMeDialogFragment instance,
      ViewModelFactory<CallMeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The field named phoneUtilsProvider receives a YPhoneValidator value, not a Provider.
  @InjectedFieldSignature("com.selmetec.youla.call_me.presentation.CallMeDialogFragment.phoneUtilsProvider")
  public static void injectPhoneUtilsProvider(CallMeDialogFragment instance,
      YPhoneValidator phoneUtilsProvider) {
    instance.phoneUtilsProvider = phoneUtilsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.call_me.presentation.CallMeDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(CallMeDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @Override
  public void injectMembers(CallMeDialogFragment instance) {
    // Each provider is resolved with one get() at injection time, so injecting the same fragment
    // again replaces all three fields with fresh lookups.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneUtilsProvider(instance, phoneUtilsProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }
}
