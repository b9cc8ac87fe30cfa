/*
 * Fills the dependency fields of a HomeTabProductFeedFragment from 24 Dagger providers. The static
 * create method builds the injector around those providers. injectMembers then pulls one value
 * from each provider and writes it into the given fragment. Fields the fragment inherits are set
 * through the static setters of BaseFragment_MembersInjector and then
 * ProductFeedFragment_MembersInjector. Only the two fields declared on HomeTabProductFeedFragment
 * itself go through this file's own setters. The injector keeps no per-fragment state, so one
 * instance can fill any number of fragments.
 */
package com.selmetec.youla.features.feed.presentation;

import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.counter.presentation.CountersVm;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.ColumnModeProvider;
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModelFactory;
import com.selmetec.youla.saved_search.SavedSearchRouter;
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements Dagger's MembersInjector for the home-tab fragment. The first 22 provider fields
 * match ProductFeedFragment_MembersInjector one for one and in the same order, and the last two
 * feed fields that exist only on the subclass.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeTabProductFeedFragment_MembersInjector implements MembersInjector<HomeTabProductFeedFragment> {
  // Unlike every other provider here, injectMembers never calls get() on this one. It is wrapped
  // in a lazy holder instead, so the delegate is created only when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<FavoriteService> favoritesServiceProvider;

  private final Provider<SettingsProvider> settingsProviderProvider;

  private final Provider<ColumnModeProvider> columnModeProviderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CarouselAnalyticsModelFactory> carouselAnalyticsModelProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<SavedSearchRouter> savedSearchRouterProvider;

  private final Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProvider;

  private final Provider<FeedListProxy> feedListProxyProvider;

  // Feeds the fragment field named hVmFactory, through injectHVmFactory. The provider name and the
  // field name differ, so renaming either one does not rename the other.
  private final Provider<ViewModelFactory<HomeVM>> homeVmFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider;

  private final Provider<FastFiltersFragmentProvider> fastFiltersFragmentProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  // This provider and pixelAnalyticsProvider are the only two whose values land in fields declared
  // on HomeTabProductFeedFragment rather than in inherited ones.
  private final Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  // Private, so instances come only from create. It just stores the 24 providers and asks none of
  // them for a value, so building the injector creates no dependency objects.
  private HomeTabProductFeedFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<FavoriteService> favoritesServiceProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<ColumnModeProvider> columnModeProviderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CarouselAnalyticsModelFactory> carouselAnalyticsModelProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SavedSearchRouter> savedSearchRouterProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProvider,
      Provider<FeedListProxy> feedListProxyProvider,
      Provider<ViewModelFactory<HomeVM>> homeVmFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.appRouterProvider = appRouterProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.columnModeProviderProvider = columnModeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.carouselAnalyticsModelProvider = carouselAnalyticsModelProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.savedSearchRouterProvider = savedSearchRouterProvider;
    this.notificationsAvailabilityProvider = notificationsAvailabilityProvider;
    this.feedListProxyProvider = feedListProxyProvider;
    this.homeVmFactoryProvider = homeVmFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.rbAdActionsMapperProvider = rbAdActionsMapperProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.advertDelegateFactoryProvider = advertDelegateFactoryProvider;
    this.fastFiltersFragmentProvider = fastFiltersFragmentProvider;
    this.abConfigProvider = abConfigProvider;
    this.countersVmFactoryProvider = countersVmFactoryProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
  }

  // Arguments are positional and follow the constructor's order. Each Provider has a distinct type
  // argument, so passing two of them in swapped positions fails to compile.
  public static MembersInjector<HomeTabProductFeedFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<FavoriteService> favoritesServiceProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<ColumnModeProvider> columnModeProviderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CarouselAnalyticsModelFactory> carouselAnalyticsModelProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SavedSearchRouter> savedSearchRouterProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProvider,
      Provider<FeedListProxy> feedListProxyProvider,
      Provider<ViewModelFactory<HomeVM>> homeVmFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<FastFiltersFragmentProvider> fastFiltersFragmentProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ViewModelFactory<CountersVm>> countersVmFactoryProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    return new HomeTabProductFeedFragment_MembersInjector(mediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, appRouterProvider, favoritesServiceProvider, settingsProviderProvider, columnModeProviderProvider, imageLoaderProvider, carouselAnalyticsModelProvider, accountManagerProvider, schedulersFactoryProvider, supportHelperProvider, savedSearchRouterProvider, notificationsAvailabilityProvider, feedListProxyProvider, homeVmFactoryProvider, rxFilterManagerProvider, rbAdActionsMapperProvider, browserHelperProvider, yExecutorsProvider, advertDelegateFactoryProvider, fastFiltersFragmentProvider, abConfigProvider, countersVmFactoryProvider, pixelAnalyticsProvider);
  }

  // Pulls one value from each provider and assigns it, walking the class chain from BaseFragment
  // down to HomeTabProductFeedFragment. Each get() runs once per call, so injecting a second
  // fragment asks every provider again, and whether that yields a new object depends on the
  // provider's binding. If any get() throws, the fields after it in this sequence stay unset.
  @Override
  public void injectMembers(HomeTabProductFeedFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result.
    // A fresh Lazy is made on each injectMembers call, so each fragment caches its own delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // These setters take a ProductFeedFragment, and they accept this instance only because
    // HomeTabProductFeedFragment extends that class. As a result, the inherited fields are filled
    // exactly as ProductFeedFragment_MembersInjector itself would fill them.
    ProductFeedFragment_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    ProductFeedFragment_MembersInjector.injectAppRouter(instance, appRouterProvider.get());
    ProductFeedFragment_MembersInjector.injectFavoritesService(instance, favoritesServiceProvider.get());
    ProductFeedFragment_MembersInjector.injectSettingsProvider(instance, settingsProviderProvider.get());
    ProductFeedFragment_MembersInjector.injectColumnModeProvider(instance, columnModeProviderProvider.get());
    ProductFeedFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ProductFeedFragment_MembersInjector.injectCarouselAnalyticsModel(instance, carouselAnalyticsModelProvider.get());
    ProductFeedFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    ProductFeedFragment_MembersInjector.injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    ProductFeedFragment_MembersInjector.injectSupportHelper(instance, supportHelperProvider.get());
    ProductFeedFragment_MembersInjector.injectSavedSearchRouter(instance, savedSearchRouterProvider.get());
    ProductFeedFragment_MembersInjector.injectNotificationsAvailabilityProvider(instance, notificationsAvailabilityProvider.get());
    ProductFeedFragment_MembersInjector.injectFeedListProxy(instance, feedListProxyProvider.get());
    ProductFeedFragment_MembersInjector.injectHVmFactory(instance, homeVmFactoryProvider.get());
    ProductFeedFragment_MembersInjector.injectRxFilterManager(instance, rxFilterManagerProvider.get());
    ProductFeedFragment_MembersInjector.injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
    ProductFeedFragment_MembersInjector.injectBrowserHelper(instance, browserHelperProvider.get());
    ProductFeedFragment_MembersInjector.injectYExecutors(instance, yExecutorsProvider.get());
    ProductFeedFragment_MembersInjector.injectAdvertDelegateFactory(instance, advertDelegateFactoryProvider.get());
    ProductFeedFragment_MembersInjector.injectFastFiltersFragmentProvider(instance, fastFiltersFragmentProvider.get());
    ProductFeedFragment_MembersInjector.injectAbConfigProvider(instance, abConfigProvider.get());
    // The subclass-only fields come last, after every inherited field is set. These two calls use
    // this file's setters rather than those of ProductFeedFragment_MembersInjector.
    injectCountersVmFactory(instance, countersVmFactoryProvider.get());
    injectPixelAnalytics(instance, pixelAnalyticsProvider.get());
  }

  // Writes the field directly, which compiles only because countersVmFactory is not private on
  // HomeTabProductFeedFragment. There is no null check, and a repeat call overwrites the earlier
  // value.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment.countersVmFactory")
  public static void injectCountersVmFactory(HomeTabProductFeedFragment instance,
      ViewModelFactory<CountersVm> countersVmFactory) {
    instance.countersVmFactory = countersVmFactory;
  }

  // Uses the same direct assignment as injectCountersVmFactory. Because it is public and static,
  // code outside injectMembers can also call it to set pixelAnalytics by hand.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment.pixelAnalytics")
  public static void injectPixelAnalytics(HomeTabProductFeedFragment instance,
      PixelAnalytics pixelAnalytics) {
    instance.pixelAnalytics = pixelAnalytics;
  }
}
