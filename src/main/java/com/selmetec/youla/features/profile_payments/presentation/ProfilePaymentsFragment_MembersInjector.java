/*
 * Fills the injectable fields of a ProfilePaymentsFragment: one inherited field through
 * BaseFragment_MembersInjector and three of the fragment's own. The media picker delegate is
 * wrapped in DoubleCheck.lazy and resolved only on first use, while the schedulers factory, view
 * model factory and image loader are fetched from their providers during injection. The view model
 * factory is parameterised with ProfilePaymentsVm, the type ProfilePaymentsVm_Factory builds.
 */
package com.selmetec.youla.features.profile_payments.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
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
public final class ProfilePaymentsFragment_MembersInjector implements MembersInjector<ProfilePaymentsFragment> {
  /**
   * Unlike the activity injectors, this one needs no dispatching injector or tracker; the media
   * picker delegate is its only base-class dependency.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<ProfilePaymentsVm>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private ProfilePaymentsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ProfilePaymentsVm>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * This is the sole entry point, since the constructor is private; the four providers are stored
   * unchanged.
   */
  public static MembersInjector<ProfilePaymentsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ProfilePaymentsVm>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ProfilePaymentsFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfilePaymentsFragment instance) {
    // The base-class field goes first; a new Lazy is made for each fragment and calls its provider
    // at most once, when first read.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The three own fields are set in the order schedulers, view model factory, image loader, with
    // each provider called once per injection.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each static method below assigns one field directly, so the target fields must be non-private;
   * the annotation names the field that is written.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsFragment.imageLoader")
  public static void injectImageLoader(ProfilePaymentsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsFragment.schedulersFactory")
  public static void injectSchedulersFactory(ProfilePaymentsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfilePaymentsFragment instance,
      ViewModelFactory<ProfilePaymentsVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
