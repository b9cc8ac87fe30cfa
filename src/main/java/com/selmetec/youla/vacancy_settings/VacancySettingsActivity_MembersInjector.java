/*
 * Injects a VacancySettingsActivity. injectMembers sets four fields declared on the base activity
 * through BaseActivity_MembersInjector, then the activity's own view model factory. The media
 * picker delegate, activity tracker and notice overlay are passed as Lazy wrappers, so they are
 * built only on first use. The fragment dispatcher and view model factory are fetched at once. The
 * constructor is private, so instances come only from create, which stores the five providers.
 */
package com.selmetec.youla.vacancy_settings;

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
public final class VacancySettingsActivity_MembersInjector implements MembersInjector<VacancySettingsActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Typed with Object so that one injector can dispatch to any Android type whose factory is bound
   * in its map.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider;

  private VacancySettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VacancySettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<VacancySettingsViewModel>> viewModelFactoryProvider) {
    return new VacancySettingsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VacancySettingsActivity instance) {
    // Each DoubleCheck.lazy call makes a new Lazy that caches its first result, so within one
    // injectMembers call this activity gets a single delegate however often the field is read.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Fetched eagerly rather than wrapped in Lazy, so the dispatching injector is already set when
    // injectMembers returns.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The four base-class fields are written first and the subclass's own field last, following
    // the order in which Dagger injects a class hierarchy.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature records which field this static setter writes. A component can call the
   * setter directly without creating an injector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.vacancy_settings.VacancySettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(VacancySettingsActivity instance, ViewModelFactory<VacancySettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
