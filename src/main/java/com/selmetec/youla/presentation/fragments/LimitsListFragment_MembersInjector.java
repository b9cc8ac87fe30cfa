/*
 * Fills the fields of a LimitsListFragment. The inherited media picker delegate is set through
 * BaseFragment_MembersInjector's static setter, then the fragment's own image loader, schedulers
 * factory and view-model factory. Only the inherited delegate is deferred with DoubleCheck.lazy;
 * the other three providers are queried eagerly in injectMembers and their results stored as plain
 * references. create is the only way to build the injector, since the constructor is private.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodels.LimitsListViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LimitsListFragment_MembersInjector implements MembersInjector<LimitsListFragment> {
  /**
   * Used only for the inherited base-class field, which is written before the fragment's own
   * fields.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Yields a factory typed to LimitsListViewModel, not a view model instance, and that factory is
   * what lands in the fragment's field.
   */
  private final Provider<ViewModelFactory<LimitsListViewModel>> viewModelFactoryProvider;

  private LimitsListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<LimitsListViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LimitsListFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<LimitsListViewModel>> viewModelFactoryProvider) {
    return new LimitsListFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        imageLoaderProvider,
        schedulersFactoryProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LimitsListFragment instance) {
    // The inherited field is set first. If a later get() throws, this field stays set while the
    // remaining fields keep their earlier values.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // An eager fetch: the image loader is resolved now, during injection, not on the fragment's
    // first use.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.LimitsListFragment.imageLoader")
  public static void injectImageLoader(LimitsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.LimitsListFragment.schedulersFactory")
  public static void injectSchedulersFactory(LimitsListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Each setter assigns the field directly, so these fields must not be private in
   * LimitsListFragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.LimitsListFragment.viewModelFactory")
  public static void injectViewModelFactory(LimitsListFragment instance,
      ViewModelFactory<LimitsListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
