/*
 * Fills the injectable fields of a TopCategoriesFragment from five providers held since
 * construction. injectMembers sets the media picker delegate first, through the base fragment's
 * injector and wrapped so it resolves lazily. It then pulls the image loader, diff config, router
 * and view-model factory eagerly and stores each one through its own static field setter. The
 * static create method and the constructor build the same injector from the same five providers.
 */
package com.selmetec.youla.activeseller.top_categories.presentation;

import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TopCategoriesFragment_MembersInjector implements MembersInjector<TopCategoriesFragment> {
  /**
   * This provider is never called during injection itself; it is wrapped in a DoubleCheck lazy, so
   * the delegate is requested only when the fragment first reads it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<TopCategoriesRouter> routerProvider;

  private final Provider<ViewModelFactory<TopCategoriesViewModel>> viewModelFactoryProvider;

  public TopCategoriesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<TopCategoriesRouter> routerProvider,
      Provider<ViewModelFactory<TopCategoriesViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The base-class field is set first, then the fragment's own four fields. Each call asks the
   * providers again and overwrites whatever the fields held, so injecting twice replaces every
   * value and builds a new lazy wrapper.
   */
  @Override
  public void injectMembers(TopCategoriesFragment instance) {
    // DoubleCheck.lazy caches the first value it gets from the provider, so every later read of
    // this Lazy returns that same instance.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<TopCategoriesFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<TopCategoriesRouter> routerProvider,
      Provider<ViewModelFactory<TopCategoriesViewModel>> viewModelFactoryProvider) {
    return new TopCategoriesFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, diffConfigProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Each setter writes straight into a fragment field, so those fields must be visible from this
   * package; the annotation records the full field name being set.
   */
  @InjectedFieldSignature("com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment.diffConfig")
  public static void injectDiffConfig(TopCategoriesFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment.imageLoader")
  public static void injectImageLoader(TopCategoriesFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment.router")
  public static void injectRouter(TopCategoriesFragment instance, TopCategoriesRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment.viewModelFactory")
  public static void injectViewModelFactory(TopCategoriesFragment instance,
      ViewModelFactory<TopCategoriesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
