/*
 * Fills the injected members of a FaceVerificationStateFragment after the fragment has been
 * created. injectMembers first sets the base-fragment media-picker delegate as a lazy wrapper
 * through the base fragment's injector. It then assigns the view-model factory field directly.
 * create stores the two providers, and the static inject method can be called on its own to set
 * just the view-model factory.
 */
package com.selmetec.youla.faceverification.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.faceverification.FaceVerificationViewModel;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationStateFragment_MembersInjector implements MembersInjector<FaceVerificationStateFragment> {
  /**
   * This stays a provider because the delegate is handed over lazily rather than resolved at
   * injection time.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider;

  public FaceVerificationStateFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FaceVerificationStateFragment instance) {
    // DoubleCheck.lazy defers creating the delegate until the fragment first calls get() on the
    // Lazy, and it returns that same instance on every later call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<FaceVerificationStateFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider) {
    return new FaceVerificationStateFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.FaceVerificationStateFragment.viewModelFactory")
  public static void injectViewModelFactory(FaceVerificationStateFragment instance,
      ViewModelFactory<FaceVerificationViewModel> viewModelFactory) {
    // The field is written directly, so viewModelFactory in the fragment must be visible within
    // this package and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
