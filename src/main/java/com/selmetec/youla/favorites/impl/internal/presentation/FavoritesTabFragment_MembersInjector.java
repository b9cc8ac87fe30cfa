/*
 * Fills the injectable fields of an existing FavoritesTabFragment rather than constructing one.
 * create stores six providers. injectMembers first hands over the base-class media picker delegate
 * as a lazy wrapper. It then resolves the view-model factory, image loader, selected-tab
 * preferences holder, executors and analytics scroll listener, and writes each into its field
 * through a static inject method. Each static method can also be called on its own to set a single
 * field.
 */
package com.selmetec.youla.favorites.impl.internal.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.favorites.impl.internal.analytics.FavoritesTabAnalyticsScrollListener;
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder;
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
public final class FavoritesTabFragment_MembersInjector implements MembersInjector<FavoritesTabFragment> {
  /**
   * This provider is used only for the base-class field, and only through a lazy wrapper, so the
   * delegate is not created during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Generic over FavoritesTabViewModel, so the fragment receives a factory for that exact
   * view-model type, not the model itself.
   */
  private final Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<FavoritesTabAnalyticsScrollListener> analyticsScrollListenerProvider;

  private FavoritesTabFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<FavoritesTabAnalyticsScrollListener> analyticsScrollListenerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesSelectedTabHolderProvider = preferencesSelectedTabHolderProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.analyticsScrollListenerProvider = analyticsScrollListenerProvider;
  }

  public static MembersInjector<FavoritesTabFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<FavoritesTabAnalyticsScrollListener> analyticsScrollListenerProvider) {
    return new FavoritesTabFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, preferencesSelectedTabHolderProvider, yExecutorsProvider, analyticsScrollListenerProvider);
  }

  @Override
  public void injectMembers(FavoritesTabFragment instance) {
    // Sets the base-class field first, in superclass-before-subclass order. DoubleCheck.lazy wraps
    // the provider, so the delegate is fetched only on the first Lazy.get call, and the same value
    // is returned afterwards.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining five fields are resolved eagerly, one provider call each, in the order listed;
    // a provider that throws leaves every later field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferencesSelectedTabHolder(instance, preferencesSelectedTabHolderProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectAnalyticsScrollListener(instance, analyticsScrollListenerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, and the direct assignment
   * requires that field to be visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment.viewModelFactory")
  public static void injectViewModelFactory(FavoritesTabFragment instance,
      ViewModelFactory<FavoritesTabViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment.imageLoader")
  public static void injectImageLoader(FavoritesTabFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment.preferencesSelectedTabHolder")
  public static void injectPreferencesSelectedTabHolder(FavoritesTabFragment instance,
      PreferencesSelectedTabHolder preferencesSelectedTabHolder) {
    instance.preferencesSelectedTabHolder = preferencesSelectedTabHolder;
  }

  /**
   * Same executors type the repository factory receives; here it is taken once per injection and
   * stored on the fragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment.yExecutors")
  public static void injectYExecutors(FavoritesTabFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }

  /**
   * The scroll listener is a plain instance, not a lazy one, so it exists as soon as injection
   * completes.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment.analyticsScrollListener")
  public static void injectAnalyticsScrollListener(FavoritesTabFragment instance,
      FavoritesTabAnalyticsScrollListener analyticsScrollListener) {
    instance.analyticsScrollListener = analyticsScrollListener;
  }
}
