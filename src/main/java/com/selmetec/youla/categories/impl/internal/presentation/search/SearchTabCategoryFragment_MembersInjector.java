/*
 * Sets the dependency fields of an existing SearchTabCategoryFragment from seven stored providers.
 * injectMembers passes the base-fragment media picker delegate as a lazy wrapper and resolves the
 * other six providers at once. Each result is written by a static method that assigns the
 * fragment's field directly, so those fields cannot be private and injectMembers must run before
 * the fragment reads them. The fragment is handed the same ViewModelFactory<CategorySearchVm> type
 * as SearchQueryFragment, a factory for the view model that CategorySearchVm_Factory constructs.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search;

import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.impl.internal.analytics.CategoriesAdShowEventHandler;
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
public final class SearchTabCategoryFragment_MembersInjector implements MembersInjector<SearchTabCategoryFragment> {
  /**
   * Used only through DoubleCheck.lazy in injectMembers and never resolved directly, so no
   * delegate is created during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoriesAdShowEventHandler> categoriesAdShowEventHandlerProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider;

  private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

  /**
   * Private; create() is the only way to get an injector, and neither path calls any provider.
   */
  private SearchTabCategoryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoriesAdShowEventHandler> categoriesAdShowEventHandlerProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoriesAdShowEventHandlerProvider = categoriesAdShowEventHandlerProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.categorySearchVmFactoryProvider = categorySearchVmFactoryProvider;
    this.rbAdActionsMapperProvider = rbAdActionsMapperProvider;
  }

  public static MembersInjector<SearchTabCategoryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoriesAdShowEventHandler> categoriesAdShowEventHandlerProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider) {
    return new SearchTabCategoryFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, schedulersFactoryProvider, categoriesAdShowEventHandlerProvider, pixelEngineProvider, categorySearchVmFactoryProvider, rbAdActionsMapperProvider);
  }

  /**
   * Order matters for the first step: the superclass member is set before the fragment's own
   * fields. The remaining six get() calls run one after another on the calling thread; if one
   * throws, the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(SearchTabCategoryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectCategoriesAdShowEventHandler(instance, categoriesAdShowEventHandlerProvider.get());
    injectPixelEngine(instance, pixelEngineProvider.get());
    injectCategorySearchVmFactory(instance, categorySearchVmFactoryProvider.get());
    injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
  }

  /**
   * Each inject method writes the one field named in its InjectedFieldSignature string; a null
   * argument is stored as is, since the method does no checking.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.imageLoader")
  public static void injectImageLoader(SearchTabCategoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.schedulersFactory")
  public static void injectSchedulersFactory(SearchTabCategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.categoriesAdShowEventHandler")
  public static void injectCategoriesAdShowEventHandler(SearchTabCategoryFragment instance,
      CategoriesAdShowEventHandler categoriesAdShowEventHandler) {
    instance.categoriesAdShowEventHandler = categoriesAdShowEventHandler;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.pixelEngine")
  public static void injectPixelEngine(SearchTabCategoryFragment instance, PixelEngine pixelEngine) {
    instance.pixelEngine = pixelEngine;
  }

  /**
   * Same field type as in SearchQueryFragment; the factory is stored here without being invoked.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.categorySearchVmFactory")
  public static void injectCategorySearchVmFactory(SearchTabCategoryFragment instance,
      ViewModelFactory<CategorySearchVm> categorySearchVmFactory) {
    instance.categorySearchVmFactory = categorySearchVmFactory;
  }

  /**
   * Last field set by injectMembers, so if any earlier provider throws, this field is left
   * untouched.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment.rbAdActionsMapper")
  public static void injectRbAdActionsMapper(SearchTabCategoryFragment instance,
      RBAdActionsMapper rbAdActionsMapper) {
    instance.rbAdActionsMapper = rbAdActionsMapper;
  }
}
