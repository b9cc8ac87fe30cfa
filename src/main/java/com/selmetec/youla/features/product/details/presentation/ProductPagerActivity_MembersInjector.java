/*
 * Fills a ProductPagerActivity's injectable fields from twelve providers held since construction.
 * The four base-activity dependencies are set through the base activity's injector. Three of them
 * are wrapped with DoubleCheck.lazy, so their providers run only when the activity first asks for
 * the value. The fragment injector and the eight fields declared on the activity itself are
 * fetched eagerly at injection time and assigned through the static per-field methods. Those
 * methods can also be called on their own to set a single field.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.dependencies.ProductAnalyticsIdsBoxMapper;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one provider per dependency. Providers are invoked only inside injectMembers, so building
 * the injector creates no dependency objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProductPagerActivity_MembersInjector implements MembersInjector<ProductPagerActivity> {
  /**
   * Used only through a lazy wrapper, so the delegate is created on first use rather than during
   * injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Resolved eagerly, unlike the other three base-activity providers, which are wrapped lazily.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<ProductViewModel> productViewModelProvider;

  private final Provider<ProductShareManager> productShareManagerProvider;

  /**
   * Holds a provider of AbConfigProvider despite lacking the Provider suffix; injectMembers calls
   * get() on it like the others.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProductAnalyticsIdsBoxMapper> analyticsIdsBoxMapperProvider;

  private final Provider<ProductPageTracker> pageTrackerProvider;

  /**
   * The constructor is private, so instances come only from create. Each parameter has a distinct
   * type, so passing arguments in the wrong order fails to compile instead of silently miswiring
   * fields.
   */
  private ProductPagerActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<ProductShareManager> productShareManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductAnalyticsIdsBoxMapper> analyticsIdsBoxMapperProvider,
      Provider<ProductPageTracker> pageTrackerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.productViewModelProvider = productViewModelProvider;
    this.productShareManagerProvider = productShareManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.analyticsIdsBoxMapperProvider = analyticsIdsBoxMapperProvider;
    this.pageTrackerProvider = pageTrackerProvider;
  }

  /**
   * Entry point for the dependency graph. It only stores the providers, and nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<ProductPagerActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<ProductShareManager> productShareManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductAnalyticsIdsBoxMapper> analyticsIdsBoxMapperProvider,
      Provider<ProductPageTracker> pageTrackerProvider) {
    return new ProductPagerActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, productPageManagerProvider, schedulersFactoryProvider, mediaPickerProvider, productViewModelProvider, productShareManagerProvider, abConfigProvider, analyticsIdsBoxMapperProvider, pageTrackerProvider);
  }

  /**
   * Base-class fields are set before the activity's own. Each DoubleCheck.lazy yields a Lazy that
   * calls its provider at most once and caches the result. Every other field is filled by calling
   * provider.get() now, so each injectMembers call can receive fresh instances unless the provider
   * is scoped.
   */
  @Override
  public void injectMembers(ProductPagerActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // None of the activity's own fields depends on another, so their order only decides when each
    // provider runs.
    injectProductPageManager(instance, productPageManagerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectProductViewModel(instance, productViewModelProvider.get());
    injectProductShareManager(instance, productShareManagerProvider.get());
    injectAbConfigProvider(instance, abConfigProvider.get());
    injectAnalyticsIdsBoxMapper(instance, analyticsIdsBoxMapperProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The method writes that field
   * directly, which requires it to be visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.productPageManager")
  public static void injectProductPageManager(ProductPagerActivity instance,
      ProductPageManager productPageManager) {
    instance.productPageManager = productPageManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.schedulersFactory")
  public static void injectSchedulersFactory(ProductPagerActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * mediaPicker is public on the activity, but it is assigned the same way as the package-private
   * fields.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.mediaPicker")
  public static void injectMediaPicker(ProductPagerActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  /**
   * Assigns the view model that onCreate subscribes to, so it must be set before the activity's
   * onCreate body runs.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.productViewModel")
  public static void injectProductViewModel(ProductPagerActivity instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.productShareManager")
  public static void injectProductShareManager(ProductPagerActivity instance,
      ProductShareManager productShareManager) {
    instance.productShareManager = productShareManager;
  }

  /**
   * Assigns the config source that the activity reads for the standalone-screen flag, both in
   * onCreate and when choosing the fragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.abConfigProvider")
  public static void injectAbConfigProvider(ProductPagerActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.analyticsIdsBoxMapper")
  public static void injectAnalyticsIdsBoxMapper(ProductPagerActivity instance,
      ProductAnalyticsIdsBoxMapper analyticsIdsBoxMapper) {
    instance.analyticsIdsBoxMapper = analyticsIdsBoxMapper;
  }

  /**
   * Assigns the tracker that onCreate starts with the screen taken from the intent's source.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.pageTracker")
  public static void injectPageTracker(ProductPagerActivity instance, ProductPageTracker pageTracker) {
    instance.pageTracker = pageTracker;
  }
}
