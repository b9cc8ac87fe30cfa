/*
 * Fills the injectable fields of a PhoneConfirmFragment from three providers that are stored when
 * the injector is created. injectMembers passes the media picker delegate, wrapped in a lazy
 * holder, to the base fragment's injector. It then resolves the view model factory and the router
 * at once and writes them straight into the fragment's fields. The static inject methods are
 * public, so other injectors can reuse them for the same fields.
 */
package com.selmetec.youla.phone_confirm.presentation.phone;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmRouter;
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
public final class PhoneConfirmFragment_MembersInjector implements MembersInjector<PhoneConfirmFragment> {
  /**
   * This provider is wrapped with DoubleCheck.lazy on each injection, so the delegate is requested
   * only when the fragment first reads it, and is then kept for that fragment.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<PhoneConfirmViewModel>> viewModelFactoryProvider;

  private final Provider<PhoneConfirmRouter> phoneConfirmRouterProvider;

  private PhoneConfirmFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneConfirmViewModel>> viewModelFactoryProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneConfirmRouterProvider = phoneConfirmRouterProvider;
  }

  public static MembersInjector<PhoneConfirmFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneConfirmViewModel>> viewModelFactoryProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider) {
    return new PhoneConfirmFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, phoneConfirmRouterProvider);
  }

  @Override
  public void injectMembers(PhoneConfirmFragment instance) {
    // Supertype fields are filled first. The base fragment's injector owns this field, so this
    // class passes the lazy holder through rather than assigning the field itself.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneConfirmRouter(instance, phoneConfirmRouterProvider.get());
  }

  /**
   * Assigns the value with no null check. The direct assignment needs the field to be visible from
   * this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.phone_confirm.presentation.phone.PhoneConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(PhoneConfirmFragment instance,
      ViewModelFactory<PhoneConfirmViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.phone_confirm.presentation.phone.PhoneConfirmFragment.phoneConfirmRouter")
  public static void injectPhoneConfirmRouter(PhoneConfirmFragment instance,
      PhoneConfirmRouter phoneConfirmRouter) {
    instance.phoneConfirmRouter = phoneConfirmRouter;
  }
}
