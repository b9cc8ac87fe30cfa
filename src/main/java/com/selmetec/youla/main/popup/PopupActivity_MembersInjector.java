/*
 * Dagger members injector that fills a PopupActivity's fields from five providers. injectMembers
 * first sets the four BaseActivity fields through BaseActivity_MembersInjector, then the
 * activity's own pushAnalytics field. The media picker delegate, activity tracker and tech-notice
 * overlay are wrapped in DoubleCheck.lazy, so each is resolved only when first used and then
 * reused. The dispatching injector and PushAnalytics are fetched from their providers immediately
 * during injection.
 */
package com.selmetec.youla.main.popup;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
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

@DaggerGenerated
@QualifierMetadata
public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  /**
   * Private; instances come only from create, which takes the providers in the same order.
   */
  private PopupActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
  }

  public static MembersInjector<PopupActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    return new PopupActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, pushAnalyticsProvider);
  }

  /**
   * Writes the package-visible field directly, which is why this class must share PopupActivity's
   * package; the annotation records which field it targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.main.popup.PopupActivity.pushAnalytics")
  public static void injectPushAnalytics(PopupActivity instance, PushAnalytics pushAnalytics) {
    instance.pushAnalytics = pushAnalytics;
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    // A new Lazy is created on each injectMembers call, so each activity instance memoizes its own
    // value and does not share one with other instances.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // Runs last, after the base-class fields, and resolves PushAnalytics eagerly, so
    // sendPushParams calls it directly without going through a Lazy.
    injectPushAnalytics(instance, pushAnalyticsProvider.get());
  }
}
