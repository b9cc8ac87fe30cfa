/*
 * Fills four fields of a BaseActivity through injectMembers, using providers stored by create.
 * Three of them get a DoubleCheck.lazy wrapper, so the media picker delegate, activity tracker and
 * overlay are not built until the activity first calls get() on its Lazy, and later calls return
 * that same object. Only the fragment dispatcher is fetched eagerly, at injection time. Each
 * static inject method writes one field, and they are public so other code can set a single field
 * without a full injection.
 */
package com.selmetec.youla.presentation.activity;

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Wrapped anew on every injectMembers call, so each injected activity holds its own memoizing
   * Lazy and they do not share one cached delegate through this field.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Private, so instances come only through create; each argument goes to the field of the same
   * type, one to one.
   */
  private BaseActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider) {
    return new BaseActivity_MembersInjector(
        androidMediaPickerDelegateProvider,
        dispatchingFragmentsInjectorProvider,
        activityTrackerProvider,
        recommendationTechNoticeOverlayProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The only eager dependency: get() runs during injection. If it throws, the media picker Lazy
    // is already set and the tracker and overlay fields are left unset.
    injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Example: if the activity calls activityTracker.get() twice, activityTrackerProvider.get()
    // runs once and the second call returns the cached tracker.
    injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activity.BaseActivity.activityTracker")
  public static void injectActivityTracker(BaseActivity instance, Lazy<ActivityTracker> activityTracker) {
    instance.activityTracker = activityTracker;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activity.BaseActivity.dispatchingFragmentsInjector")
  public static void injectDispatchingFragmentsInjector(BaseActivity instance, DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.activity.BaseActivity.recommendationTechNoticeOverlay")
  public static void injectRecommendationTechNoticeOverlay(BaseActivity instance, Lazy<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlay) {
    instance.recommendationTechNoticeOverlay = recommendationTechNoticeOverlay;
  }

  /**
   * The recorded field name keeps its leading underscore. The field is written directly, so it
   * must be visible from this package and not private.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.activity.BaseActivity._androidMediaPickerDelegateLazy")
  public static void inject_androidMediaPickerDelegateLazy(BaseActivity instance,
      Lazy<AndroidMediaPickerDelegate> _androidMediaPickerDelegateLazy) {
    instance._androidMediaPickerDelegateLazy = _androidMediaPickerDelegateLazy;
  }
}
