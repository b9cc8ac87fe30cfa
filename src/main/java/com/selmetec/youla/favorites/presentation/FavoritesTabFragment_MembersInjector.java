/*
 * Fills the injectable members of a FavoritesTabFragment after the fragment has been constructed.
 * The six providers are captured once, at construction or through create. Each injectMembers call
 * first sets the media picker delegate inherited from the base fragment as a Lazy, then writes
 * five fragment fields from values drawn from the providers. The static inject methods write one
 * field each and can also be called on their own by wiring code that already has the values.
 */
package com.selmetec.youla.favorites.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.favorites.analytics.AnalyticsScrollListenerProvider;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.main.favorite.FavoriteSelectedTabHolder;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabFragment_MembersInjector
    implements MembersInjector<FavoritesTabFragment> {
  /**
   * Unlike the other providers, this one is never read directly here; injectMembers only wraps it
   * in a Lazy, so the delegate is resolved when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<FavoriteSelectedTabHolder> favoriteSelectedTabHolderProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<AnalyticsScrollListenerProvider> analyticsScrollListenerProvider;

  public FavoritesTabFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<FavoriteSelectedTabHolder> favoriteSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<AnalyticsScrollListenerProvider> analyticsScrollListenerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoriteSelectedTabHolderProvider = favoriteSelectedTabHolderProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.analyticsScrollListenerProvider = analyticsScrollListenerProvider;
  }

  public static MembersInjector<FavoritesTabFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<FavoritesTabViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<FavoriteSelectedTabHolder> favoriteSelectedTabHolderProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<AnalyticsScrollListenerProvider> analyticsScrollListenerProvider) {
    return new FavoritesTabFragment_MembersInjector(
        mediaPickerDelegateProvider,
        viewModelFactoryProvider,
        imageLoaderProvider,
        favoriteSelectedTabHolderProvider,
        yExecutorsProvider,
        analyticsScrollListenerProvider);
  }

  /**
   * The fragment must be created before this call, and its injected fields hold nothing until it
   * returns; calling it twice replaces every field with freshly obtained values.
   */
  @Override
  public void injectMembers(FavoritesTabFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls mediaPickerDelegateProvider.get() at most once,
    // on its first get(), and then keeps that result; each injectMembers call creates a new Lazy,
    // so two injections of the same fragment may end up with different delegates.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(
        instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each remaining provider is read exactly once per injection, in the order view model factory,
    // image loader, selected tab holder, executors and scroll listener; a provider that throws
    // stops the sequence and leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
    injectFavoriteSelectedTabHolder(instance, favoriteSelectedTabHolderProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectAnalyticsScrollListener(instance, analyticsScrollListenerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field written below, tying this setter
   * to that one field.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.presentation.FavoritesTabFragment.analyticsScrollListener")
  public static void injectAnalyticsScrollListener(
      FavoritesTabFragment instance, AnalyticsScrollListenerProvider analyticsScrollListener) {
    // This is a plain field assignment with no null check, so whatever is passed, null included,
    // is stored; the field cannot be private, since this injector writes it directly.
    instance.analyticsScrollListener = analyticsScrollListener;
  }

  /**
   * Writes only the selected tab holder field and leaves every other member of the fragment
   * unchanged.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.presentation.FavoritesTabFragment.favoriteSelectedTabHolder")
  public static void injectFavoriteSelectedTabHolder(
      FavoritesTabFragment instance, FavoriteSelectedTabHolder favoriteSelectedTabHolder) {
    instance.favoriteSelectedTabHolder = favoriteSelectedTabHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.favorites.presentation.FavoritesTabFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(
      FavoritesTabFragment instance, ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.favorites.presentation.FavoritesTabFragment.viewModelFactory")
  public static void injectViewModelFactory(
      FavoritesTabFragment instance, ViewModelFactory<FavoritesTabViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The YExecutors instance stored here comes from the same binding type that
   * FavoritesTabRepositoryImpl_Factory uses, though whether it is the same object depends on how
   * that binding is scoped.
   */
  @InjectedFieldSignature("com.selmetec.youla.favorites.presentation.FavoritesTabFragment.yExecutors")
  public static void injectYExecutors(FavoritesTabFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
