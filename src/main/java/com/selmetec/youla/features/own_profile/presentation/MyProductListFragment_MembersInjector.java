/*
 * Fills the dependency fields of an already constructed MyProductListFragment from twelve
 * providers held by this injector. create stores the providers, and injectMembers later pulls a
 * value from each one and hands it to the matching static inject method, which writes it straight
 * into the fragment's field. The media picker delegate declared on the base fragment is set first,
 * through the base class injector, and is wrapped as a lazy value so it is only built when the
 * fragment first asks for it. The other eleven dependencies are resolved on the spot, in a fixed
 * order. The static inject methods can also be called on their own to set a single field.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.content.ContentResolver;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.own_profile.product_list.MyProductListRouter;
import com.selmetec.youla.features.own_profile.product_list.MyProductListViewModel;
import com.selmetec.youla.features.own_profile.product_list.MyProductsMultiSelectProvider;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.utils.CostFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProductListFragment_MembersInjector implements MembersInjector<MyProductListFragment> {
  /**
   * Supplies the media picker delegate for the base fragment's field; unlike every other provider
   * here, injectMembers never calls get() on it directly but wraps it in a lazy holder.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<RepublishProductAnalytics> republishProductAnalyticsProvider;

  /**
   * Yields the factory the fragment uses to obtain its MyProductListViewModel; the fragment field
   * it fills is named viewModelFactory, so the provider's name and the field's name differ.
   */
  private final Provider<ViewModelFactory<MyProductListViewModel>> myProductListViewModelFactoryProvider;

  private final Provider<MyProductsMultiSelectProvider> myProductsMultiSelectProviderProvider;

  /**
   * Yields the list router, stored in the fragment's router field.
   */
  private final Provider<MyProductListRouter> routerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  /**
   * Private, so instances come only from create. The twelve arguments are stored as given, with no
   * null checks, and nothing is resolved yet: no provider's get() runs until injectMembers.
   */
  private MyProductListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider,
      Provider<ViewModelFactory<MyProductListViewModel>> myProductListViewModelFactoryProvider,
      Provider<MyProductsMultiSelectProvider> myProductsMultiSelectProviderProvider,
      Provider<MyProductListRouter> routerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.republishProductAnalyticsProvider = republishProductAnalyticsProvider;
    this.myProductListViewModelFactoryProvider = myProductListViewModelFactoryProvider;
    this.myProductsMultiSelectProviderProvider = myProductsMultiSelectProviderProvider;
    this.routerProvider = routerProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
  }

  /**
   * Builds an injector that keeps only providers and no resolved values, so one injector can serve
   * many fragments, each getting its own round of get() calls. The arguments are passed to the
   * constructor unchanged and in the same order.
   */
  public static MembersInjector<MyProductListFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider,
      Provider<ViewModelFactory<MyProductListViewModel>> myProductListViewModelFactoryProvider,
      Provider<MyProductsMultiSelectProvider> myProductsMultiSelectProviderProvider,
      Provider<MyProductListRouter> routerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    return new MyProductListFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, schedulersFactoryProvider, productsRepositoryProvider, contentResolverProvider, abConfigProviderProvider, costFormatterProvider, republishProductAnalyticsProvider, myProductListViewModelFactoryProvider, myProductsMultiSelectProviderProvider, routerProvider, currentUserInfoProviderProvider);
  }

  /**
   * Each static inject method writes one field by plain assignment, so the target field must be
   * visible from this package rather than private. The annotation records which field of
   * MyProductListFragment the method fills. Calling one of these again simply replaces the earlier
   * value, and a null argument is stored as null.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.abConfigProvider")
  public static void injectAbConfigProvider(MyProductListFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.costFormatter")
  public static void injectCostFormatter(MyProductListFragment instance,
      CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.contentResolver")
  public static void injectContentResolver(MyProductListFragment instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(MyProductListFragment instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.imageLoader")
  public static void injectImageLoader(MyProductListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the ViewModel factory in the fragment's viewModelFactory field; the parameter name
   * follows the binding, not the field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.viewModelFactory")
  public static void injectViewModelFactory(MyProductListFragment instance,
      ViewModelFactory<MyProductListViewModel> myProductListViewModelFactory) {
    instance.viewModelFactory = myProductListViewModelFactory;
  }

  /**
   * Stores the multi-select provider in the fragment's multiSelectProvider field, whose name is
   * shorter than the binding's.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.multiSelectProvider")
  public static void injectMultiSelectProvider(MyProductListFragment instance,
      MyProductsMultiSelectProvider myProductsMultiSelectProvider) {
    instance.multiSelectProvider = myProductsMultiSelectProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.productsRepository")
  public static void injectProductsRepository(MyProductListFragment instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.republishProductAnalytics")
  public static void injectRepublishProductAnalytics(MyProductListFragment instance,
      RepublishProductAnalytics republishProductAnalytics) {
    instance.republishProductAnalytics = republishProductAnalytics;
  }

  /**
   * Router and schedulers factory are both written with no further work; the fragment reads them
   * only after injection has finished.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.router")
  public static void injectRouter(MyProductListFragment instance, MyProductListRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.own_profile.presentation.MyProductListFragment.schedulersFactory")
  public static void injectSchedulersFactory(MyProductListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Fields are set in a fixed order, with the base class member first and then this class's own
   * fields. Calling injectMembers twice on the same fragment asks every provider again and
   * overwrites all fields. Whether the new values are new objects depends on each provider's own
   * scoping, not on this method.
   */
  @Override
  public void injectMembers(MyProductListFragment instance) {
    // DoubleCheck.lazy wraps the provider so the delegate is resolved on the first get() of the
    // lazy value, and that same value is returned on later calls. This defers building the
    // delegate until the fragment actually needs it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on each dependency is resolved immediately. With twelve providers, one call yields
    // one lazy wrapper and eleven get() calls, in the order below. If any provider throws,
    // injectMembers stops there and the fields after it keep their previous values.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
    injectCostFormatter(instance, costFormatterProvider.get());
    injectRepublishProductAnalytics(instance, republishProductAnalyticsProvider.get());
    injectViewModelFactory(instance, myProductListViewModelFactoryProvider.get());
    injectMultiSelectProvider(instance, myProductsMultiSelectProviderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
  }
}
