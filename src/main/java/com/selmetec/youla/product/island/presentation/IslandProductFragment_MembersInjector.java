/*
 * Fills the dependency fields of an IslandProductFragment after the fragment object already
 * exists. create stores twenty-one providers, and injectMembers resolves them in a fixed order.
 * Each result is written into the matching field through a static inject method; the media picker
 * field is set through BaseFragment_MembersInjector instead of a method here. Every write is a
 * plain field assignment from this package, so the target fields cannot be private. The static
 * methods are public, so any caller can set one field without touching the rest.
 */
package com.selmetec.youla.product.island.presentation;

import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalRouter;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalServiceEventDelegate;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductFragment_MembersInjector implements MembersInjector<IslandProductFragment> {
  // This provider is not resolved during injection but wrapped with DoubleCheck.lazy, so the media
  // picker delegate is created only when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  // This provider supplies the ViewModelFactory object itself. This injector passes only the
  // factory and never creates the view model.
  private final Provider<ViewModelFactory<IslandProductViewModel>> viewModelFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IslandProductExternalRouter> externalRouterProvider;

  private final Provider<IslandProductExternalServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<YAdapterItemFactory> dummyFactoryProvider;

  private final Provider<Rater> raterProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<IslandProductPageBottomSheetDelegate> bottomSheetDelegateProvider;

  private final Provider<MarketIntentProvider> marketIntentProviderProvider;

  private final Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider;

  private final Provider<ProductPageTracker> productPageTrackerProvider;

  // Unlike its neighbours, this field name has no Provider suffix, but it holds a Dagger provider
  // like the rest and fills the fragment field resumeAnalytics.
  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProviderProvider;

  // The constructor is private, so instances come only from create. Each argument is stored as
  // given with no null check, so a null provider fails later, inside injectMembers.
  private IslandProductFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<IslandProductViewModel>> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<IslandProductExternalRouter> externalRouterProvider,
      Provider<IslandProductExternalServiceEventDelegate> serviceEventDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BrowserHelper> browserHelperProvider, Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<YAdapterItemFactory> dummyFactoryProvider,
      Provider<Rater> raterProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<IslandProductPageBottomSheetDelegate> bottomSheetDelegateProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProviderProvider) {
    // Every provider field is final, so one injector keeps the same twenty-one providers for its
    // whole life and can be reused to inject any number of fragments.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.rbAdActionsMapperProvider = rbAdActionsMapperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.dummyFactoryProvider = dummyFactoryProvider;
    this.raterProvider = raterProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.bottomSheetDelegateProvider = bottomSheetDelegateProvider;
    this.marketIntentProviderProvider = marketIntentProviderProvider;
    this.advertDelegateFactoryProvider = advertDelegateFactoryProvider;
    this.productPageTrackerProvider = productPageTrackerProvider;
    this.resumeAnalyticsProvider = resumeAnalyticsProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.supportBottomSheetFragmentProviderProvider = supportBottomSheetFragmentProviderProvider;
  }

  // Each call resolves the providers again, so two injected fragments each get whatever their
  // providers return, whether shared or new. Steps run top to bottom; if a provider throws, the
  // fields assigned before it stay set and the later ones are left untouched.
  @Override
  public void injectMembers(IslandProductFragment instance) {
    // The media picker field is filled first, through the base fragment's injector, and it
    // receives a Lazy rather than a value. DoubleCheck.lazy calls the provider at most once and
    // returns the same object on every later get.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on, every dependency is resolved eagerly at injection time and stored as a plain
    // value.
    injectExecutors(instance, executorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExternalRouter(instance, externalRouterProvider.get());
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectBrowserHelper(instance, browserHelperProvider.get());
    injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectDummyFactory(instance, dummyFactoryProvider.get());
    injectRater(instance, raterProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectIslandProductPageBottomSheetDelegate(instance, bottomSheetDelegateProvider.get());
    injectMarketIntentProvider(instance, marketIntentProviderProvider.get());
    // The fragment receives the advert delegate factory object, not any delegate that the factory
    // would create.
    injectAdvertDelegateFactory(instance, advertDelegateFactoryProvider.get());
    injectProductPageTracker(instance, productPageTrackerProvider.get());
    // ResumeAnalyticsProvider is an ordinary dependency type here. The value taken from its Dagger
    // provider is stored as it is.
    injectResumeAnalytics(instance, resumeAnalyticsProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
    // This is the last step. Adding a dependency means adding a provider field, a constructor
    // parameter and a create parameter, a call in this method, and a static inject method, with
    // the same argument order in the constructor and in create.
    injectSupportBottomSheetFragmentProvider(instance, supportBottomSheetFragmentProviderProvider.get());
  }

  // Returns the injector typed as MembersInjector, which hides the concrete class. The twenty-one
  // provider types are all different, so a misordered argument list fails to compile instead of
  // filling the wrong field.
  public static MembersInjector<IslandProductFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<IslandProductViewModel>> viewModelFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<IslandProductExternalRouter> externalRouterProvider,
      Provider<IslandProductExternalServiceEventDelegate> serviceEventDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BrowserHelper> browserHelperProvider, Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<YAdapterItemFactory> dummyFactoryProvider,
      Provider<Rater> raterProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<IslandProductPageBottomSheetDelegate> bottomSheetDelegateProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProviderProvider) {
    return new IslandProductFragment_MembersInjector(androidMediaPickerDelegateProvider, executorsProvider, viewModelFactoryProvider, appRouterProvider, imageLoaderProvider, externalRouterProvider, serviceEventDelegateProvider, schedulersFactoryProvider, browserHelperProvider, rbAdActionsMapperProvider, resourceProviderProvider, dummyFactoryProvider, raterProvider, supportHelperProvider, bottomSheetDelegateProvider, marketIntentProviderProvider, advertDelegateFactoryProvider, productPageTrackerProvider, resumeAnalyticsProvider, abConfigProviderProvider, supportBottomSheetFragmentProviderProvider);
  }

  // The InjectedFieldSignature string records the fully qualified field that this method writes.
  // The method itself only assigns the value and accepts null without a check.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.abConfigProvider")
  public static void injectAbConfigProvider(IslandProductFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  // Like every static inject method here, it writes one field and touches nothing else, so it can
  // be called on its own to replace a single dependency.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.advertDelegateFactory")
  public static void injectAdvertDelegateFactory(IslandProductFragment instance,
      MtNativeAdvertDelegateFactory advertDelegateFactory) {
    instance.advertDelegateFactory = advertDelegateFactory;
  }

  // A later call overwrites the value set by injectMembers, and nothing guards against injecting
  // the same fragment twice.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.appRouter")
  public static void injectAppRouter(IslandProductFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.browserHelper")
  public static void injectBrowserHelper(IslandProductFragment instance,
      BrowserHelper browserHelper) {
    instance.browserHelper = browserHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.dummyFactory")
  public static void injectDummyFactory(IslandProductFragment instance,
      YAdapterItemFactory dummyFactory) {
    instance.dummyFactory = dummyFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.executors")
  public static void injectExecutors(IslandProductFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.externalRouter")
  public static void injectExternalRouter(IslandProductFragment instance,
      IslandProductExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }

  // The image loader is stored as given; whether it is shared with other screens depends on how
  // its provider was bound.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.imageLoader")
  public static void injectImageLoader(IslandProductFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // The target field is named islandProductPageBottomSheetDelegate, while the provider feeding it
  // is bottomSheetDelegateProvider. The annotation names the real field.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.islandProductPageBottomSheetDelegate")
  public static void injectIslandProductPageBottomSheetDelegate(IslandProductFragment instance,
      IslandProductPageBottomSheetDelegate islandProductPageBottomSheetDelegate) {
    instance.islandProductPageBottomSheetDelegate = islandProductPageBottomSheetDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.marketIntentProvider")
  public static void injectMarketIntentProvider(IslandProductFragment instance,
      MarketIntentProvider marketIntentProvider) {
    instance.marketIntentProvider = marketIntentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.productPageTracker")
  public static void injectProductPageTracker(IslandProductFragment instance,
      ProductPageTracker productPageTracker) {
    instance.productPageTracker = productPageTracker;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.rater")
  public static void injectRater(IslandProductFragment instance, Rater rater) {
    instance.rater = rater;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.rbAdActionsMapper")
  public static void injectRbAdActionsMapper(IslandProductFragment instance,
      RBAdActionsMapper rbAdActionsMapper) {
    instance.rbAdActionsMapper = rbAdActionsMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.resourceProvider")
  public static void injectResourceProvider(IslandProductFragment instance,
      ResourceProvider resourceProvider) {
    // The footer item factories in this package get their own ResourceProvider through their
    // factories, not through this fragment field.
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.resumeAnalytics")
  public static void injectResumeAnalytics(IslandProductFragment instance,
      ResumeAnalyticsProvider resumeAnalytics) {
    instance.resumeAnalytics = resumeAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.schedulersFactory")
  public static void injectSchedulersFactory(IslandProductFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(IslandProductFragment instance,
      IslandProductExternalServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.supportBottomSheetFragmentProvider")
  public static void injectSupportBottomSheetFragmentProvider(IslandProductFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    // Like the other eager fields, this value is resolved once during injection and is not fetched
    // again afterwards.
    instance.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.supportHelper")
  public static void injectSupportHelper(IslandProductFragment instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  // The field is typed for IslandProductViewModel, so a factory for any other view model type will
  // not compile here.
  @InjectedFieldSignature("com.selmetec.youla.product.island.presentation.IslandProductFragment.viewModelFactory")
  public static void injectViewModelFactory(IslandProductFragment instance,
      ViewModelFactory<IslandProductViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
