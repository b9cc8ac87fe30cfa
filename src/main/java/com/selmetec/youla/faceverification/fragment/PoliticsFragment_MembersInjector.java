/*
 * Fills the injected members of a PoliticsFragment. First comes a lazily created media-picker
 * delegate, handled by the base fragment's injector. Then the view-model factory and the
 * support-link provider are resolved at once and written straight into the fragment's fields. The
 * view-model factory is typed for FaceVerificationViewModel, the same type the state fragment's
 * injector uses, and create only stores the three providers.
 */
package com.selmetec.youla.faceverification.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.faceverification.FaceVerificationViewModel;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PoliticsFragment_MembersInjector implements MembersInjector<PoliticsFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  public PoliticsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
  }

  @Override
  public void injectMembers(PoliticsFragment instance) {
    // Only this dependency is wrapped with DoubleCheck.lazy, so it is built on first use and
    // reused afterwards, while the next two are fetched immediately.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each assignment writes a separate field, so the order among them does not change the result.
    injectSupportLinkProvider(instance, supportLinkProviderProvider.get());
  }

  public static MembersInjector<PoliticsFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    return new PoliticsFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, supportLinkProviderProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.PoliticsFragment.supportLinkProvider")
  public static void injectSupportLinkProvider(PoliticsFragment instance,
      SupportLinkProvider supportLinkProvider) {
    // This is a direct field write, so the fragment's supportLinkProvider field must be visible
    // within this package.
    instance.supportLinkProvider = supportLinkProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.PoliticsFragment.viewModelFactory")
  public static void injectViewModelFactory(PoliticsFragment instance,
      ViewModelFactory<FaceVerificationViewModel> viewModelFactory) {
    // The fragment receives the same view-model factory type as the state fragment; whether both
    // fragments share one factory object depends on the provider's binding.
    instance.viewModelFactory = viewModelFactory;
  }
}
