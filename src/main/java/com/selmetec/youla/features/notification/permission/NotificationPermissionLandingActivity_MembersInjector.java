/*
 * Fills the injected fields of an existing NotificationPermissionLandingActivity instance.
 * injectMembers first sends four inherited fields through BaseActivity_MembersInjector and then
 * sets the activity's own view-model factory. Three inherited dependencies are wrapped in
 * DoubleCheck.lazy, so each is created on first use and reused afterwards. The fragment injector
 * and the view-model factory are resolved at once. injectMembers must run before the activity
 * reads any of these fields.
 */
package com.selmetec.youla.features.notification.permission;

import com.selmetec.youla.di.factory.ViewModelFactory;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionLandingActivity_MembersInjector implements MembersInjector<NotificationPermissionLandingActivity> {
  // Turned into a Lazy only during injection, so the media picker delegate is not built until the
  // activity first asks for it.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  // Resolved eagerly on every injection, so the activity receives the injector object itself
  // rather than a Lazy.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  // The only provider for a field declared on the landing activity itself. The other four feed
  // fields that are set through BaseActivity_MembersInjector.
  private final Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider;

  private NotificationPermissionLandingActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NotificationPermissionLandingActivity instance) {
    // Base-class fields go first, so superclass state is in place before the subclass field is
    // set. DoubleCheck.lazy gives each injection its own Lazy, which computes its value once and
    // returns that same value afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Resolved directly, so the factory is present as soon as injectMembers returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<NotificationPermissionLandingActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider) {
    return new NotificationPermissionLandingActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.features.notification.permission.NotificationPermissionLandingActivity.viewModelFactory")
  public static void injectViewModelFactory(NotificationPermissionLandingActivity instance,
      ViewModelFactory<NotificationPermissionLandingViewModel> viewModelFactory) {
    // A plain field write, so the field must stay visible to this class in the same package;
    // making it private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
