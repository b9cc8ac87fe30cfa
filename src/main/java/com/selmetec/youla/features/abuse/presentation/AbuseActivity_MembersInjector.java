/*
 * Fills AbuseActivity's injected fields from eight providers. injectMembers first sets the four
 * fields that BaseActivity declares, through BaseActivity_MembersInjector, and then assigns the
 * activity's own four fields. Three of the base fields are wrapped by DoubleCheck.lazy, while the
 * dispatching injector and the four activity fields are resolved immediately. The static inject
 * methods write the package-private fields directly, so adding an injected field needs a new
 * provider, a constructor and create parameter, and a matching call in injectMembers.
 */
package com.selmetec.youla.features.abuse.presentation;

import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.abuse.data.ClaimApi;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier metadata means none of these injections is qualified.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AbuseActivity_MembersInjector implements MembersInjector<AbuseActivity> {
  // The first four providers feed BaseActivity's fields, and the last four feed AbuseActivity's
  // own fields.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  private final Provider<AbuseAnalytics> abuseAnalyticsProvider;

  private final Provider<ClaimApi> claimApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // The constructor is private, so instances come only from create, which takes its parameters in
  // the same order.
  private AbuseActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider, Provider<ClaimApi> claimApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.abuseAnalyticsProvider = abuseAnalyticsProvider;
    this.claimApiProvider = claimApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AbuseActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider, Provider<ClaimApi> claimApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AbuseActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, abuseAnalyticsProvider, claimApiProvider, schedulersFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AbuseActivity instance) {
    // DoubleCheck.lazy wraps a provider so that the value is created on its first get() and reused
    // afterwards, which delays building the media picker delegate, activity tracker and overlay
    // until the base class asks for them.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The dispatching injector, unlike its neighbours, is resolved right away.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // The activity's own fields are assigned after the base-class fields, each from a single
    // provider get() taken at injection time.
    injectAbuseAnalytics(instance, abuseAnalyticsProvider.get());
    injectClaimApi(instance, claimApiProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // The annotation names the exact field being written; the direct assignment works because the
  // field is package-private and this class is in the same package.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseActivity.abuseAnalytics")
  public static void injectAbuseAnalytics(AbuseActivity instance, AbuseAnalytics abuseAnalytics) {
    instance.abuseAnalytics = abuseAnalytics;
  }

  // This sets the API that onMenuItemClick posts claims through.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseActivity.claimApi")
  public static void injectClaimApi(AbuseActivity instance, ClaimApi claimApi) {
    instance.claimApi = claimApi;
  }

  // This supplies the work and main schedulers used for the claim request.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseActivity.schedulersFactory")
  public static void injectSchedulersFactory(AbuseActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // This supplies the loader used for the claim category image.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseActivity.imageLoader")
  public static void injectImageLoader(AbuseActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
