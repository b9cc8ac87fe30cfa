/*
 * Wires a FilterPickCategoryPageFragment with six dependencies. The first is the base fragment's
 * media picker delegate as a lazy handle. The others are a view model factory for
 * FilterPickCategoryViewModel, a schedulers factory, an image loader, a diff config for adapter
 * items and a category adapter factory. create keeps the six providers. injectMembers resolves
 * five of them on each call and hands every result to a static setter that writes one field
 * directly. The view model type is the same one injected into FilterPickCategoryFragment in this
 * package.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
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
public final class FilterPickCategoryPageFragment_MembersInjector implements MembersInjector<FilterPickCategoryPageFragment> {
  /**
   * This provider is never resolved here directly. DoubleCheck.lazy defers the first get until the
   * fragment asks the Lazy for its value.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider;

  /**
   * The constructor is private, so create is the only way to build an injector. Its six parameters
   * match the six fields one to one.
   */
  private FilterPickCategoryPageFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.categoryAdapterFactoryProvider = categoryAdapterFactoryProvider;
  }

  public static MembersInjector<FilterPickCategoryPageFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider) {
    return new FilterPickCategoryPageFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, imageLoaderProvider, diffConfigProvider, categoryAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(FilterPickCategoryPageFragment instance) {
    // The base fragment's injector sets the superclass field before any field of this class. Each
    // call creates a new Lazy, so the cached delegate belongs to this fragment alone.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The five other providers are resolved at once and in this order. If one throws, the fields
    // already set keep their new values and the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectCategoryAdapterFactory(instance, categoryAdapterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryPageFragment instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterPickCategoryPageFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment.imageLoader")
  public static void injectImageLoader(FilterPickCategoryPageFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the AdapterItemAsyncDiffConfig with no null check, as every setter here does. The
   * annotation names the field, which must stay writable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment.diffConfig")
  public static void injectDiffConfig(FilterPickCategoryPageFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment.categoryAdapterFactory")
  public static void injectCategoryAdapterFactory(FilterPickCategoryPageFragment instance,
      CategoryAdapterFactory categoryAdapterFactory) {
    // This is the last assignment, so once it returns all six injected fields of the fragment have
    // been set by this injector.
    instance.categoryAdapterFactory = categoryAdapterFactory;
  }
}
