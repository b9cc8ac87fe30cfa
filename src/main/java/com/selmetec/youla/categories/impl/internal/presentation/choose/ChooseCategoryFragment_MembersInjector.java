/*
 * Fills the injectable fields of a ChooseCategoryFragment from five providers that one injector
 * instance holds. create builds the injector, and injectMembers then writes one value per provider
 * into the fragment through the static per-field setters, which callers can also use directly. The
 * media picker delegate is not resolved during injection: it is wrapped with DoubleCheck.lazy and
 * handed to the base fragment's injector, so it is created on first use and reused after that. The
 * other four values are fetched eagerly with get on every injectMembers call.
 */
package com.selmetec.youla.categories.impl.internal.presentation.choose;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.categories.impl.dependencies.ChooseCategoryExternalRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class ChooseCategoryFragment_MembersInjector implements MembersInjector<ChooseCategoryFragment> {
  /**
   * This is the only provider that injectMembers wraps lazily instead of calling get on it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<ViewModelFactory<ChooseCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<ChooseCategoryExternalRouter> externalRouterProvider;

  /**
   * Private, so instances come only from create, which passes the providers through unchanged.
   */
  private ChooseCategoryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<ViewModelFactory<ChooseCategoryViewModel>> viewModelFactoryProvider,
      Provider<ChooseCategoryExternalRouter> externalRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  public static MembersInjector<ChooseCategoryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<ViewModelFactory<ChooseCategoryViewModel>> viewModelFactoryProvider,
      Provider<ChooseCategoryExternalRouter> externalRouterProvider) {
    return new ChooseCategoryFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, diffConfigProvider, viewModelFactoryProvider, externalRouterProvider);
  }

  @Override
  public void injectMembers(ChooseCategoryFragment instance) {
    // DoubleCheck.lazy defers the first get until the fragment reads the delegate and then caches
    // that single value. The field belongs to the base fragment, so the base injector's setter
    // writes it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each get here runs once per injectMembers call. Whether it returns a new or a shared object
    // depends on how the provider was bound, not on this class.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExternalRouter(instance, externalRouterProvider.get());
  }

  /**
   * The annotation names the fully qualified target field. The setter assigns that field directly,
   * so the field must be visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment.imageLoader")
  public static void injectImageLoader(ChooseCategoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment.diffConfig")
  public static void injectDiffConfig(ChooseCategoryFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  /**
   * The fragment receives the factory itself, not a view model, so creating the view model happens
   * inside the fragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(ChooseCategoryFragment instance,
      ViewModelFactory<ChooseCategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment.externalRouter")
  public static void injectExternalRouter(ChooseCategoryFragment instance,
      ChooseCategoryExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }
}
