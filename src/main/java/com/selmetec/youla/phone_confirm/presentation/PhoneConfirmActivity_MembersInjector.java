/*
 * Fills the injectable fields of PhoneConfirmActivity. Four members inherited from the base
 * activity are set through BaseActivity_MembersInjector's static methods, and the activity's own
 * phoneConfirmRouter field is assigned directly. create captures five providers, and injectMembers
 * applies them in a fixed order. Three of them are wrapped in DoubleCheck.lazy, so those objects
 * are built only on first use; the fragment injector and the router are resolved right away.
 */
package com.selmetec.youla.phone_confirm.presentation;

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
public final class PhoneConfirmActivity_MembersInjector implements MembersInjector<PhoneConfirmActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<PhoneConfirmRouter> phoneConfirmRouterProvider;

  private PhoneConfirmActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.phoneConfirmRouterProvider = phoneConfirmRouterProvider;
  }

  public static MembersInjector<PhoneConfirmActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PhoneConfirmRouter> phoneConfirmRouterProvider) {
    return new PhoneConfirmActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, phoneConfirmRouterProvider);
  }

  @Override
  public void injectMembers(PhoneConfirmActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on the first
    // Lazy.get(), and then returns the cached result. The media picker delegate is therefore not
    // created during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike its lazy neighbours, this is resolved at injection time. It is the map-backed
    // injector that dispatches by class, drawing on bindings such as the fragment builder modules.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own field is set last, after all base-class members.
    // PhoneConfirmRouter_Factory needs a PhoneConfirmActivity, so the graph must already be able
    // to supply the activity when this get() runs.
    injectPhoneConfirmRouter(instance, phoneConfirmRouterProvider.get());
  }

  /**
   * Direct assignment requires phoneConfirmRouter to be non-private and visible from this package.
   * The annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.phone_confirm.presentation.PhoneConfirmActivity.phoneConfirmRouter")
  public static void injectPhoneConfirmRouter(PhoneConfirmActivity instance,
      PhoneConfirmRouter phoneConfirmRouter) {
    instance.phoneConfirmRouter = phoneConfirmRouter;
  }
}
