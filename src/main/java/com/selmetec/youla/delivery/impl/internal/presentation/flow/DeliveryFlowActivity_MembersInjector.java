/*
 * Fills a DeliveryFlowActivity's fields: the same four base-activity fields as the other activity
 * injector, then the activity's own router and view-model factory. The media picker delegate,
 * activity tracker and notice overlay are passed as lazy wrappers. The dispatcher, router and
 * view-model factory are resolved during injection. The view-model factory has the view model's
 * nested Factory interface type, whose create takes a SavedStateHandle, so the activity builds its
 * view model itself, supplying that handle.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow;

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
public final class DeliveryFlowActivity_MembersInjector implements MembersInjector<DeliveryFlowActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Read eagerly. Whether each activity gets its own router depends on the provider supplied,
   * because this class asks it once per injection and keeps nothing.
   */
  private final Provider<DeliveryFlowRouter> routerProvider;

  /**
   * Holds the view model's nested Factory type, not a generic ViewModelFactory. Its create needs a
   * SavedStateHandle, which only the activity can supply at the time it builds the view model.
   */
  private final Provider<DeliveryFlowViewModel.Factory> viewModelFactoryProvider;

  private DeliveryFlowActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<DeliveryFlowRouter> routerProvider,
      Provider<DeliveryFlowViewModel.Factory> viewModelFactoryProvider) {
    // Stored without validation. A null provider for an eagerly resolved field surfaces as a
    // NullPointerException inside injectMembers.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryFlowActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<DeliveryFlowRouter> routerProvider,
      Provider<DeliveryFlowViewModel.Factory> viewModelFactoryProvider) {
    return new DeliveryFlowActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryFlowActivity instance) {
    // Each of these lazy wrappers is new per injection. The underlying provider runs once, on the
    // activity's first get, and later gets reuse the cached object.
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved immediately, so the dispatcher is in place before the activity's own fields are
    // assigned.
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The router comes after all base-class fields. If its provider throws, viewModelFactory below
    // is never assigned.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so router must be non-private and visible from this package. The
   * annotation names the field written.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity.router")
  public static void injectRouter(DeliveryFlowActivity instance, DeliveryFlowRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity.viewModelFactory")
  public static void injectViewModelFactory(DeliveryFlowActivity instance,
      DeliveryFlowViewModel.Factory viewModelFactory) {
    // Stores the factory object itself, not a view model. No view model exists until the activity
    // calls create on it.
    instance.viewModelFactory = viewModelFactory;
  }
}
