/*
 * Fills the injectable fields of a FilterCategorySuggestsBottomSheetFragment from four providers
 * stored at construction. injectMembers first passes the base-fragment media picker delegate to
 * BaseFragment_MembersInjector as a lazy wrapper. It then resolves the image loader, diff config
 * and fast-filters fragment right away and writes each one through its own static inject method.
 * Those static methods can also be called alone to set a single field, and create builds the same
 * injector as the constructor.
 */
package com.selmetec.youla.filters.presentation.fragment.filter_category_suggests;

import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilterCategorySuggestsBottomSheetFragment_MembersInjector implements MembersInjector<FilterCategorySuggestsBottomSheetFragment> {
  /**
   * Kept as a raw provider rather than a resolved value, because injectMembers wraps it in
   * DoubleCheck.lazy and so defers its get call.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<FastFiltersFragment> fastFiltersFragmentProvider;

  public FilterCategorySuggestsBottomSheetFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<FastFiltersFragment> fastFiltersFragmentProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.fastFiltersFragmentProvider = fastFiltersFragmentProvider;
  }

  /**
   * Base-class injection runs before the subclass fields. Each call resolves the three eager
   * providers again, so whether a fragment gets a shared or a fresh object depends on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(FilterCategorySuggestsBottomSheetFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // caches the result, so the delegate is created only if the fragment actually asks for it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectFastFiltersFragment(instance, fastFiltersFragmentProvider.get());
  }

  public static MembersInjector<FilterCategorySuggestsBottomSheetFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<FastFiltersFragment> fastFiltersFragmentProvider) {
    return new FilterCategorySuggestsBottomSheetFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, diffConfigProvider, fastFiltersFragmentProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.diffConfig")
  public static void injectDiffConfig(FilterCategorySuggestsBottomSheetFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    // This writes the field directly from the same package, so the target field cannot be private.
    // injectFastFiltersFragment and injectImageLoader depend on the same rule.
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.fastFiltersFragment")
  public static void injectFastFiltersFragment(FilterCategorySuggestsBottomSheetFragment instance,
      FastFiltersFragment fastFiltersFragment) {
    instance.fastFiltersFragment = fastFiltersFragment;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.imageLoader")
  public static void injectImageLoader(FilterCategorySuggestsBottomSheetFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
