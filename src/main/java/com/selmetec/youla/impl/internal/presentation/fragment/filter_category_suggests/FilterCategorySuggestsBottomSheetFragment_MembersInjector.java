/*
 * Fills the dependency fields of a FilterCategorySuggestsBottomSheetFragment after the fragment
 * object already exists, instead of passing them through a constructor. A component calls create
 * once with six providers and then calls injectMembers for each fragment instance. That call first
 * hands the inherited media-picker field to BaseFragment_MembersInjector, then takes one value
 * from each remaining provider and writes it through the static inject methods. Those static
 * methods can also be called on their own to set a single field. Because they assign the fields
 * directly from another class, none of those fields can be private.
 */
package com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory;
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper;
import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FilterCategorySuggestsBottomSheetFragment_MembersInjector
		implements MembersInjector<FilterCategorySuggestsBottomSheetFragment> {
	/**
	 * This provider is not resolved in injectMembers but wrapped lazily, so the media picker
	 * delegate is not built until the fragment first asks for it.
	 */
	private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

	private final Provider<ImageLoader> imageLoaderProvider;

	private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

	private final Provider<FastFiltersFragment> fastFiltersFragmentProvider;

	private final Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider;

	private final Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider;

	/**
	 * Private, so instances come only from create. The injector holds providers rather than
	 * values, so one injector can serve many fragments and each injection asks the providers
	 * again.
	 */
	private FilterCategorySuggestsBottomSheetFragment_MembersInjector(
			Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
			Provider<ImageLoader> imageLoaderProvider,
			Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
			Provider<FastFiltersFragment> fastFiltersFragmentProvider,
			Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider,
			Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider) {
		this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.diffConfigProvider = diffConfigProvider;
		this.fastFiltersFragmentProvider = fastFiltersFragmentProvider;
		this.suggestedCategoriesMapperProvider = suggestedCategoriesMapperProvider;
		this.categoryAdapterFactoryProvider = categoryAdapterFactoryProvider;
	}

	/**
	 * The parameter order here must match the constructor. Adding a dependency means adding a
	 * field, a parameter in both places, a static inject method and a line in injectMembers.
	 */
	public static MembersInjector<FilterCategorySuggestsBottomSheetFragment> create(
			Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
			Provider<ImageLoader> imageLoaderProvider,
			Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
			Provider<FastFiltersFragment> fastFiltersFragmentProvider,
			Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider,
			Provider<CategoryAdapterFactory> categoryAdapterFactoryProvider) {
		return new FilterCategorySuggestsBottomSheetFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, diffConfigProvider, fastFiltersFragmentProvider, suggestedCategoriesMapperProvider, categoryAdapterFactoryProvider);
	}

	/**
	 * Assigns with no null check, so passing null leaves the fragment with a null adapter factory.
	 */
	@InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.categoryAdapterFactory")
	public static void injectCategoryAdapterFactory(
			FilterCategorySuggestsBottomSheetFragment instance,
			CategoryAdapterFactory categoryAdapterFactory) {
		instance.categoryAdapterFactory = categoryAdapterFactory;
	}

	@InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.diffConfig")
	public static void injectDiffConfig(FilterCategorySuggestsBottomSheetFragment instance,
			AdapterItemAsyncDiffConfig diffConfig) {
		instance.diffConfig = diffConfig;
	}

	@InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.fastFiltersFragment")
	public static void injectFastFiltersFragment(
			FilterCategorySuggestsBottomSheetFragment instance,
			FastFiltersFragment fastFiltersFragment) {
		instance.fastFiltersFragment = fastFiltersFragment;
	}

	@InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.imageLoader")
	public static void injectImageLoader(FilterCategorySuggestsBottomSheetFragment instance,
			ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}

	@InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment.suggestedCategoriesMapper")
	public static void injectSuggestedCategoriesMapper(
			FilterCategorySuggestsBottomSheetFragment instance,
			SuggestedCategoriesMapper suggestedCategoriesMapper) {
		instance.suggestedCategoriesMapper = suggestedCategoriesMapper;
	}

	@Override
	public void injectMembers(FilterCategorySuggestsBottomSheetFragment instance) {
		// Runs before the subclass fields so the field declared on the base fragment is set first.
		// DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns the
		// cached value from then on.
		BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
		// Each of these lines calls get on its provider once per injectMembers call. Injecting the
		// same fragment twice therefore overwrites the fields with whatever the providers return
		// the second time.
		injectImageLoader(instance, imageLoaderProvider.get());
		injectDiffConfig(instance, diffConfigProvider.get());
		injectFastFiltersFragment(instance, fastFiltersFragmentProvider.get());
		injectSuggestedCategoriesMapper(instance, suggestedCategoriesMapperProvider.get());
		injectCategoryAdapterFactory(instance, categoryAdapterFactoryProvider.get());
	}
}
