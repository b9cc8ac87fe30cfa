/*
 * Fills the injectable members of a DynamicActivity from Dagger providers. The factory method
 * stores one provider for each dependency, and no provider is queried until injectMembers runs.
 * That method first delegates four base-activity members to BaseActivity_MembersInjector, three of
 * them as cached Lazy wrappers, then writes twenty fields of the activity through matching static
 * inject methods. Each static method assigns one field directly, so every target field in
 * DynamicActivity must be non-private and writable, and its name must match the signature recorded
 * in the annotation above the method.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.ContentResolver;

import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.add_product.data.ProductPromotionCheckerApi;
import com.selmetec.youla.features.product.add_product.presentation.ProductActionBuilderHelper;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements MembersInjector for one concrete activity type, so a subclass instance passed in gets
 * only these members set, not any the subclass adds.
 */
@QualifierMetadata
@DaggerGenerated
public final class DynamicActivity_MembersInjector implements MembersInjector<DynamicActivity> {
  /**
   * Feeds the base-activity media picker delegate, which is handed over lazily rather than
   * resolved at injection time.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Resolved eagerly at injection time, unlike the other three base-activity members.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  /**
   * Wrapped in DoubleCheck.lazy, so the tracker is created on first use, not during injection.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Also wrapped lazily; the overlay is requested only when the activity first reads it.
   */
  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  /**
   * The next twenty providers are read once each, in injectMembers, and their values are stored
   * straight into activity fields.
   */
  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProviderSource;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderSource;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ResourceProvider> resourceProviderSource;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<ProductLocationRepository> locationRepositoryProvider;

  private final Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderSource;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  /**
   * Feeds the field named promotionCheckerApi, whose name differs from this provider's.
   */
  private final Provider<ProductPromotionCheckerApi> productPromotionCheckerProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  /**
   * Private, so create is the only way to build the injector; it just stores the providers and
   * calls get on none of them.
   */
  private DynamicActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<AbConfigProvider> abConfigProviderSource,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProviderSource,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<ResourceProvider> resourceProviderSource,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductLocationRepository> locationRepositoryProvider,
      Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderSource,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<ProductPromotionCheckerApi> productPromotionCheckerProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    // All twenty-four provider types differ, so passing arguments in the wrong order fails to
    // compile rather than crossing wires at runtime.
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.abConfigProviderSource = abConfigProviderSource;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiUrlProviderSource = apiUrlProviderSource;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.resourceProviderSource = resourceProviderSource;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.productActionBuilderHelperProvider = productActionBuilderHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.currentUserInfoProviderSource = currentUserInfoProviderSource;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.productPromotionCheckerProvider = productPromotionCheckerProvider;
    this.mediaPickerProvider = mediaPickerProvider;
  }

  /**
   * Static factory whose parameter order mirrors the constructor; the result can be reused for
   * many activity instances because it keeps only providers.
   */
  public static MembersInjector<DynamicActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<AbConfigProvider> abConfigProviderSource,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProviderSource,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<ResourceProvider> resourceProviderSource,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductLocationRepository> locationRepositoryProvider,
      Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderSource,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<ProductPromotionCheckerApi> productPromotionCheckerProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    // The arguments pass through in the same order the constructor declares them.
    return new DynamicActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, vasFlowInteractorProvider, abConfigProviderSource, schedulersFactoryProvider, apiUrlProviderSource, requestManagerProvider, gsonProvider, databaseHelperProvider, accountManagerProvider, contentResolverProvider, resourceProviderSource, categoryInteractorProvider, locationRepositoryProvider, productActionBuilderHelperProvider, imageLoaderProvider, currentUserInfoProviderSource, adAnalyticsProvider, productPromotionCheckerProvider, mediaPickerProvider);
  }

  /**
   * The annotation records the exact field this method writes; renaming the field in
   * DynamicActivity needs the same rename here.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.abConfigProvider")
  public static void injectAbConfigProvider(DynamicActivity instance,
      AbConfigProvider abConfigProvider) {
    // Plain field write with no null check, so whatever the provider returned, including null, is
    // stored.
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.accountManager")
  public static void injectAccountManager(DynamicActivity instance, YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.adAnalytics")
  public static void injectAdAnalytics(DynamicActivity instance, AdAnalytics adAnalytics) {
    instance.adAnalytics = adAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.apiUrlProvider")
  public static void injectApiUrlProvider(DynamicActivity instance, ApiUrlProvider apiUrlProvider) {
    instance.apiUrlProvider = apiUrlProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.categoryInteractor")
  public static void injectCategoryInteractor(DynamicActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.contentResolver")
  public static void injectContentResolver(DynamicActivity instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.userInfoProvider")
  public static void injectUserInfoProvider(DynamicActivity instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.userInfoProvider = currentUserInfoProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.databaseHelper")
  public static void injectDatabaseHelper(DynamicActivity instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.gson")
  public static void injectGson(DynamicActivity instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.imageLoader")
  public static void injectImageLoader(DynamicActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.limitsFlowInteractor")
  public static void injectLimitsFlowInteractor(DynamicActivity instance,
      LimitsFlowInteractor limitsFlowInteractor) {
    instance.limitsFlowInteractor = limitsFlowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.locationRepository")
  public static void injectLocationRepository(DynamicActivity instance,
      ProductLocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.mediaPicker")
  public static void injectMediaPicker(DynamicActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.actionBuilderHelper")
  public static void injectActionBuilderHelper(DynamicActivity instance,
      ProductActionBuilderHelper productActionBuilderHelper) {
    instance.actionBuilderHelper = productActionBuilderHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.promotionCheckerApi")
  public static void injectPromotionCheckerApi(DynamicActivity instance,
      ProductPromotionCheckerApi productPromotionCheckerApi) {
    instance.promotionCheckerApi = productPromotionCheckerApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.requestManager")
  public static void injectRequestManager(DynamicActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.resourceProvider")
  public static void injectResourceProvider(DynamicActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.schedulers")
  public static void injectSchedulers(DynamicActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulers = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.tariffFlowInteractor")
  public static void injectTariffFlowInteractor(DynamicActivity instance,
      TariffFlowInteractor tariffFlowInteractor) {
    instance.tariffFlowInteractor = tariffFlowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.DynamicActivity.vasFlowInteractor")
  public static void injectVasFlowInteractor(DynamicActivity instance,
      VasFlowInteractor vasFlowInteractor) {
    instance.vasFlowInteractor = vasFlowInteractor;
  }

  @Override
  public void injectMembers(DynamicActivity instance) {
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once and caches the result
    // for later reads.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Called immediately, so this injector is resolved during injection, not on first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // From here, each provider's get runs once per injected activity, and each value is stored
    // through its static setter.
    injectLimitsFlowInteractor(instance, limitsFlowInteractorProvider.get());
    injectTariffFlowInteractor(instance, tariffFlowInteractorProvider.get());
    injectVasFlowInteractor(instance, vasFlowInteractorProvider.get());
    injectAbConfigProvider(instance, abConfigProviderSource.get());
    injectSchedulers(instance, schedulersFactoryProvider.get());
    injectApiUrlProvider(instance, apiUrlProviderSource.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectResourceProvider(instance, resourceProviderSource.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectActionBuilderHelper(instance, productActionBuilderHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The user info provider is stored into the userInfoProvider field via injectUserInfoProvider.
    injectUserInfoProvider(instance, currentUserInfoProviderSource.get());
    injectAdAnalytics(instance, adAnalyticsProvider.get());
    injectPromotionCheckerApi(instance, productPromotionCheckerProvider.get());
    // The media picker is the last member written, so once this line runs, every field set in this
    // method has been assigned.
    injectMediaPicker(instance, mediaPickerProvider.get());
  }
}
