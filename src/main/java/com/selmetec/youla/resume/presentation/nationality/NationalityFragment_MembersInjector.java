/*
 * Injects a NationalityFragment in two steps. It first sets the base-fragment media picker
 * delegate as a lazy wrapper around its provider, then sets the fragment's own view-model factory,
 * which is resolved immediately. The delegate provider is therefore not called during injection,
 * only when the fragment first asks the wrapper for its value, while the view-model factory must
 * be buildable at injection time.
 */
package com.selmetec.youla.resume.presentation.nationality;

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
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NationalityFragment_MembersInjector implements MembersInjector<NationalityFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  // Generic over NationalityViewModel, and injectMembers asks this provider for one factory value
  // per injected fragment.
  private final Provider<ViewModelFactory<NationalityViewModel>> viewModelFactoryProvider;

  private NationalityFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<NationalityViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NationalityFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<NationalityViewModel>> viewModelFactoryProvider) {
    return new NationalityFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NationalityFragment instance) {
    // Written first, so if the view-model factory provider throws on the next line, this base
    // member is already set while viewModelFactory is not.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.nationality.NationalityFragment.viewModelFactory")
  public static void injectViewModelFactory(NationalityFragment instance,
      ViewModelFactory<NationalityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
