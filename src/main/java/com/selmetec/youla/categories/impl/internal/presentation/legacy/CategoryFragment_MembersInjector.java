/*
 * Fills CategoryFragment's injected fields from Dagger providers. create builds an injector from
 * seven providers. injectMembers gives the base-class media picker delegate a lazy wrapper and
 * assigns each of the six fragment fields the value from its provider's get. Each static inject
 * method writes one field and can also be called on its own.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.TopCategoryInteractor;
import com.selmetec.youla.categories.impl.internal.data.mapper.CursorToCategoryMapper;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds providers rather than values, so each injectMembers call asks every provider again.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  // Serves only the field declared in BaseFragment, which receives a lazy wrapper rather than an
  // instance.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<TopCategoryInteractor> topCategoryInteractorProvider;

  private final Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  // Private, so instances come only through create.
  private CategoryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<TopCategoryInteractor> topCategoryInteractorProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.topCategoryInteractorProvider = topCategoryInteractorProvider;
    this.cursorToCategoryMapperProvider = cursorToCategoryMapperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  // The argument order matches the constructor: the media picker delegate first, then the six
  // fragment dependencies in the order the fragment declares its fields.
  public static MembersInjector<CategoryFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<TopCategoryInteractor> topCategoryInteractorProvider,
      Provider<CursorToCategoryMapper> cursorToCategoryMapperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    return new CategoryFragment_MembersInjector(mediaPickerDelegateProvider, topCategoryInteractorProvider, cursorToCategoryMapperProvider, imageLoaderProvider, categoryInteractorProvider, schedulersFactoryProvider, diffConfigProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // DoubleCheck.lazy defers building the delegate until its first use and then returns that same
    // instance from later calls on the Lazy.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The remaining fields are resolved eagerly. They must all be set before onActivityCreated,
    // which uses the image loader, diff config, schedulers and interactors.
    injectTopCategoryInteractor(instance, topCategoryInteractorProvider.get());
    injectCursorToCategoryMapper(instance, cursorToCategoryMapperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  // The annotation records which field this method writes; the field is package-private, so this
  // class shares the fragment's package to assign it directly.
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.topCategoryInteractor")
  public static void injectTopCategoryInteractor(CategoryFragment instance,
      TopCategoryInteractor topCategoryInteractor) {
    instance.topCategoryInteractor = topCategoryInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.cursorToCategoryMapper")
  public static void injectCursorToCategoryMapper(CategoryFragment instance,
      CursorToCategoryMapper cursorToCategoryMapper) {
    instance.cursorToCategoryMapper = cursorToCategoryMapper;
  }

  // Supplies the image loader that onActivityCreated passes into the CategoryAdapter.
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.imageLoader")
  public static void injectImageLoader(CategoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.categoryInteractor")
  public static void injectCategoryInteractor(CategoryFragment instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.schedulersFactory")
  public static void injectSchedulersFactory(CategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // The fragment calls get on this config when it builds its adapter.
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment.diffConfig")
  public static void injectDiffConfig(CategoryFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }
}
