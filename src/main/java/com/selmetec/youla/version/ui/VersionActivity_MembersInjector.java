/*
 * Fills the injected fields of a VersionActivity. create stores eight providers. injectMembers
 * first sets the base-activity fields through BaseActivity_MembersInjector, then assigns
 * VersionActivity's own four fields through the static inject methods. Three base dependencies are
 * handed over as lazies; the rest are resolved at injection time.
 */
package com.selmetec.youla.version.ui;

import com.selmetec.youla.domain.provider.VersionServiceProvider;
import com.selmetec.youla.market.facade.MarketResources;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.version.analytics.VersionAnalyticsImpl;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionActivity_MembersInjector implements MembersInjector<VersionActivity> {
  // The first four providers feed base-activity fields; the last four feed fields declared on
  // VersionActivity.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<VersionAnalyticsImpl> versionAnalyticsProvider;

  private final Provider<VersionServiceProvider> versionServiceProvider;

  private final Provider<MarketIntentProvider> intentProviderProvider;

  private final Provider<MarketResources> marketResourcesProvider;

  private VersionActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<VersionAnalyticsImpl> versionAnalyticsProvider,
      Provider<VersionServiceProvider> versionServiceProvider,
      Provider<MarketIntentProvider> intentProviderProvider,
      Provider<MarketResources> marketResourcesProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.versionAnalyticsProvider = versionAnalyticsProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.intentProviderProvider = intentProviderProvider;
    this.marketResourcesProvider = marketResourcesProvider;
  }

  // The constructor is private, so this is the entry point; argument order must match the provider
  // fields.
  public static MembersInjector<VersionActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<VersionAnalyticsImpl> versionAnalyticsProvider,
      Provider<VersionServiceProvider> versionServiceProvider,
      Provider<MarketIntentProvider> intentProviderProvider,
      Provider<MarketResources> marketResourcesProvider) {
    return new VersionActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, versionAnalyticsProvider, versionServiceProvider, intentProviderProvider, marketResourcesProvider);
  }

  // Nothing is checked for null here; whatever each provider returns is stored.
  @Override
  public void injectMembers(VersionActivity instance) {
    // DoubleCheck.lazy defers resolution to first use and caches the result inside that lazy. A
    // new lazy is made on each injectMembers call, so each activity instance gets its own cached
    // value.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved eagerly, unlike the three lazily passed base dependencies.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // ActivityTracker goes in lazily here, whereas LifecycleAwareVersionActivityLauncher receives
    // it eagerly through its factory.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // Base fields are set before the activity's own fields; each get here resolves its dependency
    // immediately.
    injectVersionAnalytics(instance, versionAnalyticsProvider.get());
    injectVersionService(instance, versionServiceProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
    // The last four assignments do not depend on one another; each writes only its own field.
    injectMarketResources(instance, marketResourcesProvider.get());
  }

  // Each static inject method writes one field directly, so that field must be visible from this
  // package; the annotation names the field it targets. These methods can be called on their own
  // to set a single dependency.
  @InjectedFieldSignature("com.selmetec.youla.version.ui.VersionActivity.versionAnalytics")
  public static void injectVersionAnalytics(VersionActivity instance,
      VersionAnalyticsImpl versionAnalytics) {
    instance.versionAnalytics = versionAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.version.ui.VersionActivity.versionService")
  public static void injectVersionService(VersionActivity instance,
      VersionServiceProvider versionService) {
    instance.versionService = versionService;
  }

  @InjectedFieldSignature("com.selmetec.youla.version.ui.VersionActivity.intentProvider")
  public static void injectIntentProvider(VersionActivity instance,
      MarketIntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.version.ui.VersionActivity.marketResources")
  public static void injectMarketResources(VersionActivity instance,
      MarketResources marketResources) {
    instance.marketResources = marketResources;
  }
}
