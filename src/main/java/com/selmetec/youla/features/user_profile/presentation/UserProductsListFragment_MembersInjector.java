/*
 * Fills the dependency fields of a UserProductsListFragment from Dagger providers handed to
 * create(). The factory stores one provider per dependency; injectMembers then pulls a value from
 * each and writes it into the fragment, directly or through the static per-field setters below.
 * The media picker delegate is the one exception: it is wrapped in a lazy holder and passed to the
 * base fragment's injector, so it is resolved only on first use. The static setters can also be
 * called on their own, one field at a time.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.content.ContentResolver;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserProductsListFragment_MembersInjector implements MembersInjector<UserProductsListFragment> {
  /**
   * One provider per dependency, held for the injector's lifetime, so every injectMembers call
   * asks the same providers again. Whether get() returns a shared or a new object depends on the
   * binding's scope, not on this class.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * The constructor is private, so instances come only from create(). Each Provider has a distinct
   * type argument, so passing providers in the wrong order fails to compile instead of mixing up
   * the fields.
   */
  private UserProductsListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.addToFavoriteInteractorProvider = addToFavoriteInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  /**
   * Stores the given providers without calling any of them. Nothing is resolved until
   * injectMembers runs, so building the injector stays cheap even when a dependency is costly to
   * create.
   */
  public static MembersInjector<UserProductsListFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    // The argument order matches the constructor's parameter order one for one.
    return new UserProductsListFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, favoriteServiceProvider, currentUserInfoProviderProvider, schedulersFactoryProvider, productsRepositoryProvider, contentResolverProvider, addToFavoriteInteractorProvider, appRouterProvider, productPageAnalyticsProvider, favoriteAnalyticsProvider, costFormatterProvider, viewedProductRepositoryProvider, yExecutorsProvider);
  }

  /**
   * Assigns all fourteen dependencies in a fixed order, starting with the base-class field. None
   * of the values is checked for null: whatever a provider returns is stored as is. If a provider
   * throws, the fields after it stay unassigned.
   */
  @Override
  public void injectMembers(UserProductsListFragment instance) {
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and caches the
    // result in a thread-safe way. Because the field belongs to the base fragment, its setter
    // lives in BaseFragment_MembersInjector, not in this class.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the lazy field above, this and the following dependencies are resolved eagerly here,
    // when injection runs. The fragment therefore holds them before any of its own code reads
    // them.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavoriteService(instance, favoriteServiceProvider.get());
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectAddToFavoriteInteractor(instance, addToFavoriteInteractorProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectProductPageAnalytics(instance, productPageAnalyticsProvider.get());
    injectFavoriteAnalytics(instance, favoriteAnalyticsProvider.get());
    injectCostFormatter(instance, costFormatterProvider.get());
    injectViewedProductRepository(instance, viewedProductRepositoryProvider.get());
    // The provider's YExecutors value goes into the fragment field named executors, not
    // yExecutors, as the setter below shows.
    injectExecutors(instance, yExecutorsProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.addToFavoriteInteractor")
  public static void injectAddToFavoriteInteractor(UserProductsListFragment instance,
      AddToFavoriteInteractor addToFavoriteInteractor) {
    instance.addToFavoriteInteractor = addToFavoriteInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.appRouter")
  public static void injectAppRouter(UserProductsListFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.costFormatter")
  public static void injectCostFormatter(UserProductsListFragment instance,
      CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.contentResolver")
  public static void injectContentResolver(UserProductsListFragment instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(UserProductsListFragment instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.favoriteAnalytics")
  public static void injectFavoriteAnalytics(UserProductsListFragment instance,
      FavoriteAnalytics favoriteAnalytics) {
    instance.favoriteAnalytics = favoriteAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.favoriteService")
  public static void injectFavoriteService(UserProductsListFragment instance,
      FavoriteService favoriteService) {
    instance.favoriteService = favoriteService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.imageLoader")
  public static void injectImageLoader(UserProductsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.productPageAnalytics")
  public static void injectProductPageAnalytics(UserProductsListFragment instance,
      ProductPageAnalytics productPageAnalytics) {
    instance.productPageAnalytics = productPageAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.schedulersFactory")
  public static void injectSchedulersFactory(UserProductsListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.productsRepository")
  public static void injectProductsRepository(UserProductsListFragment instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.viewedProductRepository")
  public static void injectViewedProductRepository(UserProductsListFragment instance,
      ViewedProductRepository viewedProductRepository) {
    instance.viewedProductRepository = viewedProductRepository;
  }

  /**
   * The only setter whose field name differs from its type-derived parameter name: the value lands
   * in instance.executors.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment.executors")
  public static void injectExecutors(UserProductsListFragment instance, YExecutors yExecutors) {
    instance.executors = yExecutors;
  }
}
