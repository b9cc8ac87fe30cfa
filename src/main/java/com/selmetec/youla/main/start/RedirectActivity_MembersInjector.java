/*
 * Dagger members injector for RedirectActivity that fills four BaseActivity fields and the
 * activity's own activityTracker field. It holds two separate ActivityTracker providers. One is
 * wrapped in DoubleCheck.lazy for the base class's tracker field; the other is resolved
 * immediately for RedirectActivity's own field. Because the two providers are independent fields,
 * they may hand out different instances unless their binding is scoped.
 */
package com.selmetec.youla.main.start;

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
public final class RedirectActivity_MembersInjector implements MembersInjector<RedirectActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  /**
   * Feeds only RedirectActivity's own field; activityTrackerProvider above feeds the base class.
   */
  private final Provider<ActivityTracker> redirectActivityTrackerProvider;

  private RedirectActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ActivityTracker> redirectActivityTrackerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.redirectActivityTrackerProvider = redirectActivityTrackerProvider;
  }

  public static MembersInjector<RedirectActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ActivityTracker> redirectActivityTrackerProvider) {
    return new RedirectActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, redirectActivityTrackerProvider);
  }

  /**
   * Shares its name with BaseActivity_MembersInjector.injectActivityTracker, but it sets a
   * different field and takes the tracker itself, not a Lazy.
   */
  @InjectedFieldSignature("com.selmetec.youla.main.start.RedirectActivity.activityTracker")
  public static void injectActivityTracker(RedirectActivity instance,
      ActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }

  @Override
  public void injectMembers(RedirectActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // This call is the base-class method and takes a Lazy; the unqualified injectActivityTracker
    // call further down is this class's own method.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // Eager get, so the field already holds a tracker when onCreate calls getCreatedActivityCount.
    injectActivityTracker(instance, redirectActivityTrackerProvider.get());
  }
}
