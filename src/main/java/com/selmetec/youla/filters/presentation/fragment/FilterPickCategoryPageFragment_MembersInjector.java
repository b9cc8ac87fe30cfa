/*
 * Fills the injectable fields of a FilterPickCategoryPageFragment from five providers.
 * injectMembers sets the base-fragment media picker delegate as a Lazy through
 * BaseFragment_MembersInjector, then eagerly resolves and stores the view-model factory,
 * schedulers factory, image loader and adapter diff config declared on the page fragment. Its
 * view-model factory is typed for FilterPickCategoryViewModel, the same type the
 * FilterPickCategoryFragment injector supplies. The static per-field methods perform the
 * assignments in the order injectMembers calls them.
 */
package com.selmetec.youla.filters.presentation.fragment;

import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilterPickCategoryPageFragment_MembersInjector implements MembersInjector<FilterPickCategoryPageFragment> {
  /**
   * Each field keeps one provider; all five are read only inside injectMembers.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Supplies the object stored in the fragment's imageLoader field; the field and this provider
   * have different names.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  public FilterPickCategoryPageFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  @Override
  public void injectMembers(FilterPickCategoryPageFragment instance) {
    // Only the delegate is deferred: DoubleCheck.lazy calls the provider on the first Lazy.get()
    // and returns the cached value afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Eager resolution starts here; if any later get() throws, fields already written stay set and
    // the rest keep their defaults.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Diff config is written last of the five fields.
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  public static MembersInjector<FilterPickCategoryPageFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    // Static factory mirroring the constructor, with the five providers in the same positions.
    return new FilterPickCategoryPageFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, imageLoaderProvider, diffConfigProvider);
  }

  /**
   * The static injectors appear alphabetically by field name; injection order is fixed only by
   * injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment.diffConfig")
  public static void injectDiffConfig(FilterPickCategoryPageFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  /**
   * The annotation names the field imageLoader, while the parameter type is ImageLoaderProvider;
   * the resolved object is stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment.imageLoader")
  public static void injectImageLoader(FilterPickCategoryPageFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterPickCategoryPageFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryPageFragment instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    // Direct field write with no checks; the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
