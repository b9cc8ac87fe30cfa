/*
 * Fills VkCrosspostingActivity's injected fields after construction. It reuses the base activity's
 * injector methods for the inherited fields and assigns the router itself. Three of the inherited
 * dependencies are wrapped with DoubleCheck.lazy, so each becomes a Lazy that calls its provider
 * on first use and keeps that value afterwards. The fragment injector and the router are resolved
 * at once. Inherited members are set before the subclass's own field.
 */
package com.selmetec.youla.crossposting.presentation;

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
public final class VkCrosspostingActivity_MembersInjector implements MembersInjector<VkCrosspostingActivity> {
  /**
   * There are five providers, one per injected member: four feed the members handled by
   * BaseActivity_MembersInjector, and routerProvider feeds the activity's own field.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<VkCrosspostingRouter> routerProvider;

  private VkCrosspostingActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<VkCrosspostingRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VkCrosspostingActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<VkCrosspostingRouter> routerProvider) {
    return new VkCrosspostingActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider);
  }

  @Override
  public void injectMembers(VkCrosspostingActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved at once, unlike the members around it, so the activity holds a ready
    // DispatchingAndroidInjector rather than a Lazy.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, which needs router to be non-private and visible from this package;
   * the annotation names the field this method fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.VkCrosspostingActivity.router")
  public static void injectRouter(VkCrosspostingActivity instance, VkCrosspostingRouter router) {
    instance.router = router;
  }
}
