/*
 * Injects CodeConfirmFragment. The media picker delegate inherited from the base fragment is
 * supplied as a lazy, cached handle. The router and the ViewModel factory are resolved at
 * injection time and written straight into the fragment's fields. create stores three providers,
 * and injectMembers applies them with the base-class member first.
 */
package com.selmetec.youla.phone_confirm.presentation.code;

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
public final class CodeConfirmFragment_MembersInjector implements MembersInjector<CodeConfirmFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<PhoneConfirmRouter> phoneConfirmRouterProvider;

  private final Provider<ViewModelFactory<CodeConfirmViewModel>> viewModelFactoryProvider;

  private CodeConfirmFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider,
      Provider<ViewModelFactory<CodeConfirmViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.phoneConfirmRouterProvider = phoneConfirmRouterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CodeConfirmFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider,
      Provider<ViewModelFactory<CodeConfirmViewModel>> viewModelFactoryProvider) {
    return new CodeConfirmFragment_MembersInjector(androidMediaPickerDelegateProvider, phoneConfirmRouterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CodeConfirmFragment instance) {
    // The base-class member goes first, through BaseFragment_MembersInjector. DoubleCheck.lazy
    // defers creation until the first get() and returns the same object after that.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // PhoneConfirmRouter is bound with ActivityScope, so within one scope this fragment and
    // PhoneConfirmActivity can receive the same router.
    injectPhoneConfirmRouter(instance, phoneConfirmRouterProvider.get());
    // The fragment receives a ViewModelFactory typed to CodeConfirmViewModel rather than the view
    // model itself. The view model is therefore not built during injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that other injectors can set this field. Direct assignment requires the field to be
   * non-private.
   */
  @InjectedFieldSignature("com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmFragment.phoneConfirmRouter")
  public static void injectPhoneConfirmRouter(CodeConfirmFragment instance,
      PhoneConfirmRouter phoneConfirmRouter) {
    instance.phoneConfirmRouter = phoneConfirmRouter;
  }

  /**
   * Same pattern as injectPhoneConfirmRouter: a plain field write, which requires viewModelFactory
   * to be non-private.
   */
  @InjectedFieldSignature("com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(CodeConfirmFragment instance,
      ViewModelFactory<CodeConfirmViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
