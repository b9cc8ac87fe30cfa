/*
 * Fills the injectable fields of a ProfilePaymentsActivity from five providers supplied to
 * create(). injectMembers sets the four inherited base activity fields through
 * BaseActivity_MembersInjector's static helpers, then the activity's own analytics helper. Three
 * of the inherited fields receive DoubleCheck.lazy wrappers and are resolved on first use, while
 * the dispatching injector and the analytics helper are fetched immediately. Compared with the
 * fiscal detail injector, it lacks only the two web view dependencies.
 */
package com.selmetec.youla.features.profile_payments.presentation;

import com.selmetec.youla.features.profile_payments.domain.OperationsAnalytics;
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

@QualifierMetadata
@DaggerGenerated
public final class ProfilePaymentsActivity_MembersInjector implements MembersInjector<ProfilePaymentsActivity> {
  /**
   * The providers are kept and reused across calls, so each injectMembers call builds new lazy
   * wrappers and pulls new eager values from the same sources.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<OperationsAnalytics> analyticsHelperProvider;

  private ProfilePaymentsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OperationsAnalytics> analyticsHelperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ProfilePaymentsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OperationsAnalytics> analyticsHelperProvider) {
    // The private constructor leaves this factory method as the sole way to build the injector.
    return new ProfilePaymentsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ProfilePaymentsActivity instance) {
    // Each DoubleCheck.lazy call makes a separate Lazy, so every injected activity's wrapper
    // caches its own first result of the media picker provider.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // This runs after the base fields and calls the OperationsAnalytics provider once per
    // injection; the value is stored as is.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsActivity.analyticsHelper")
  public static void injectAnalyticsHelper(ProfilePaymentsActivity instance,
      OperationsAnalytics analyticsHelper) {
    // The field is written directly, which requires analyticsHelper to be visible from this
    // package.
    instance.analyticsHelper = analyticsHelper;
  }
}
