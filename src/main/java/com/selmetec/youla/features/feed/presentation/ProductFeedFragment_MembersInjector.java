/*
 * Fills the dependency fields of a ProductFeedFragment, including the BaseFragment part it
 * inherits, from 22 Dagger providers. create wraps the providers in an injector. injectMembers
 * then asks each provider for one value and hands it to a matching public static setter, which
 * assigns the field on the fragment directly. HomeTabProductFeedFragment_MembersInjector reuses
 * these setters for the fields that subclass inherits, so a setter's name or parameter type cannot
 * change without breaking that caller. Every value except the media picker delegate is fetched
 * eagerly during injection; the delegate is set as a lazily resolved holder.
 */
package com.selmetec.youla.features.feed.presentation;

import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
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
 * The 22 provider fields are final and set once in the constructor. The injector therefore carries
 * no state between fragments and can be reused for each one.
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
public final class ProductFeedFragment_MembersInjector implements MembersInjector<ProductFeedFragment> {
  // Its value goes to BaseFragment_MembersInjector rather than to one of this class's setters, and
  // only after being wrapped in a caching Lazy. It is the one provider that injectMembers does not
  // ask for a value itself.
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

  // Its value goes to the fragment field hVmFactory via injectHVmFactory. Because the provider
  // name and the field name differ, searching for one will not find the other.
  private final Provider<ViewModelFactory<HomeVM>> homeVmFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider;

  private final Provider<FastFiltersFragmentProvider> fastFiltersFragmentProvider;

  // Last field. The fields, the constructor parameters, the create parameters and the
  // injectMembers calls all list the providers in this same order, so adding a dependency touches
  // each of those four places.
  private final Provider<AbConfigProvider> abConfigProvider;

  // Private, so callers go through create. Storing the providers calls none of them, so no
  // dependency is built until injectMembers runs.
  private ProductFeedFragment_MembersInjector(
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
      Provider<AbConfigProvider> abConfigProvider) {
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
  }

  // Returns the injector typed as the MembersInjector interface. Each Provider argument has a
  // distinct type, so passing two in the wrong positions is a compile error rather than a silent
  // mix-up.
  public static MembersInjector<ProductFeedFragment> create(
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
      Provider<AbConfigProvider> abConfigProvider) {
    // Arguments are forwarded unchanged and without null checks. A null provider therefore fails
    // only once injectMembers reaches it.
    return new ProductFeedFragment_MembersInjector(mediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, appRouterProvider, favoritesServiceProvider, settingsProviderProvider, columnModeProviderProvider, imageLoaderProvider, carouselAnalyticsModelProvider, accountManagerProvider, schedulersFactoryProvider, supportHelperProvider, savedSearchRouterProvider, notificationsAvailabilityProvider, feedListProxyProvider, homeVmFactoryProvider, rxFilterManagerProvider, rbAdActionsMapperProvider, browserHelperProvider, yExecutorsProvider, advertDelegateFactoryProvider, fastFiltersFragmentProvider, abConfigProvider);
  }

  // Applies every binding to the given fragment in a fixed order: the inherited BaseFragment field
  // first, then the 21 ProductFeedFragment fields. Each provider is asked once per call, so
  // injecting the same fragment twice replaces all fields with whatever the providers return the
  // second time. An exception from any get() stops the sequence and leaves the later fields unset.
  @Override
  public void injectMembers(ProductFeedFragment instance) {
    // The delegate is stored as a Lazy. Its provider runs on the first Lazy.get(), and the result
    // is cached in that holder, so a fragment that never touches the delegate never causes one to
    // be created.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectFavoritesService(instance, favoritesServiceProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
    injectColumnModeProvider(instance, columnModeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCarouselAnalyticsModel(instance, carouselAnalyticsModelProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectSavedSearchRouter(instance, savedSearchRouterProvider.get());
    injectNotificationsAvailabilityProvider(instance, notificationsAvailabilityProvider.get());
    injectFeedListProxy(instance, feedListProxyProvider.get());
    injectHVmFactory(instance, homeVmFactoryProvider.get());
    injectRxFilterManager(instance, rxFilterManagerProvider.get());
    injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
    injectBrowserHelper(instance, browserHelperProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectAdvertDelegateFactory(instance, advertDelegateFactoryProvider.get());
    injectFastFiltersFragmentProvider(instance, fastFiltersFragmentProvider.get());
    // This is the last field of the ProductFeedFragment chain. A subclass injector appends its own
    // fields after this point, as HomeTabProductFeedFragment_MembersInjector does.
    injectAbConfigProvider(instance, abConfigProvider.get());
  }

  // Public and static so that subclass injectors can set this inherited field without holding an
  // instance of this injector. The assignment compiles only while dispatchingFragmentsInjector is
  // not private on ProductFeedFragment.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(ProductFeedFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }

  // Stores the router reference as given, with no null check, and a later call overwrites it.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.appRouter")
  public static void injectAppRouter(ProductFeedFragment instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.favoritesService")
  public static void injectFavoritesService(ProductFeedFragment instance,
      FavoriteService favoritesService) {
    instance.favoritesService = favoritesService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.settingsProvider")
  public static void injectSettingsProvider(ProductFeedFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.columnModeProvider")
  public static void injectColumnModeProvider(ProductFeedFragment instance,
      ColumnModeProvider columnModeProvider) {
    instance.columnModeProvider = columnModeProvider;
  }

  // Assigns the image loader that the provider returned during this injection. The fragment keeps
  // that reference until another injection, or the fragment's own code, replaces it.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.imageLoader")
  public static void injectImageLoader(ProductFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.carouselAnalyticsModel")
  public static void injectCarouselAnalyticsModel(ProductFeedFragment instance,
      CarouselAnalyticsModelFactory carouselAnalyticsModel) {
    instance.carouselAnalyticsModel = carouselAnalyticsModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.accountManager")
  public static void injectAccountManager(ProductFeedFragment instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.schedulersFactory")
  public static void injectSchedulersFactory(ProductFeedFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.supportHelper")
  public static void injectSupportHelper(ProductFeedFragment instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.savedSearchRouter")
  public static void injectSavedSearchRouter(ProductFeedFragment instance,
      SavedSearchRouter savedSearchRouter) {
    instance.savedSearchRouter = savedSearchRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.notificationsAvailabilityProvider")
  public static void injectNotificationsAvailabilityProvider(ProductFeedFragment instance,
      NotificationsAvailabilityProvider notificationsAvailabilityProvider) {
    instance.notificationsAvailabilityProvider = notificationsAvailabilityProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.feedListProxy")
  public static void injectFeedListProxy(ProductFeedFragment instance,
      FeedListProxy feedListProxy) {
    instance.feedListProxy = feedListProxy;
  }

  // The parameter is a ViewModelFactory typed to HomeVM. A factory for another view-model type,
  // such as the CountersVm factory the subclass receives, is rejected at compile time.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.hVmFactory")
  public static void injectHVmFactory(ProductFeedFragment instance,
      ViewModelFactory<HomeVM> hVmFactory) {
    instance.hVmFactory = hVmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.rxFilterManager")
  public static void injectRxFilterManager(ProductFeedFragment instance,
      RxFilterManager rxFilterManager) {
    instance.rxFilterManager = rxFilterManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.rbAdActionsMapper")
  public static void injectRbAdActionsMapper(ProductFeedFragment instance,
      RBAdActionsMapper rbAdActionsMapper) {
    instance.rbAdActionsMapper = rbAdActionsMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.browserHelper")
  public static void injectBrowserHelper(ProductFeedFragment instance, BrowserHelper browserHelper) {
    instance.browserHelper = browserHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.yExecutors")
  public static void injectYExecutors(ProductFeedFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.advertDelegateFactory")
  public static void injectAdvertDelegateFactory(ProductFeedFragment instance,
      MtNativeAdvertDelegateFactory advertDelegateFactory) {
    // Receives the factory itself, not an advert delegate. It is fetched once per injectMembers
    // call, so the fragment holds one factory reference per injection.
    instance.advertDelegateFactory = advertDelegateFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.fastFiltersFragmentProvider")
  public static void injectFastFiltersFragmentProvider(ProductFeedFragment instance,
      FastFiltersFragmentProvider fastFiltersFragmentProvider) {
    instance.fastFiltersFragmentProvider = fastFiltersFragmentProvider;
  }

  // Like the other setters, it writes straight to the field. A value set here replaces any earlier
  // one, including a value assigned by hand before injection.
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductFeedFragment.abConfigProvider")
  public static void injectAbConfigProvider(ProductFeedFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
