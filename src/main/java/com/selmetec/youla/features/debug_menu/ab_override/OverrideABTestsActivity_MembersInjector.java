/*
 * Fills the injectable fields of OverrideABTestsActivity from five Dagger providers held since
 * create. injectMembers first sets the members that BaseActivity declares, through
 * BaseActivity_MembersInjector, and only then sets the activity's own viewModelFactory field.
 * Three of the base members receive lazy wrappers, so their objects are built on first use rather
 * than during injection, while the fragment injector and the view model factory are resolved
 * immediately.
 */
package com.selmetec.youla.features.debug_menu.ab_override;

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
public final class OverrideABTestsActivity_MembersInjector implements MembersInjector<OverrideABTestsActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<ViewModelFactory<OverrideABTestsActivityViewModel>> viewModelFactoryProvider;

  private OverrideABTestsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ViewModelFactory<OverrideABTestsActivityViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This is the only way to build the injector, since the constructor is private; it stores the
   * providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<OverrideABTestsActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ViewModelFactory<OverrideABTestsActivityViewModel>> viewModelFactoryProvider) {
    return new OverrideABTestsActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverrideABTestsActivity instance) {
    // DoubleCheck.lazy memoises: the delegate, the tracker and the overlay are each created at
    // most once per Lazy, on its first get(), and reused by that activity afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Resolved eagerly, unlike the neighbouring lazies, so the fragment injector exists as soon as
    // injection finishes.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field, which therefore cannot be private; the annotation records
   * which field this method targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.ab_override.OverrideABTestsActivity.viewModelFactory")
  public static void injectViewModelFactory(OverrideABTestsActivity instance,
      ViewModelFactory<OverrideABTestsActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
