/*
 * Fills the injectable fields of a ProfileDeleteActivity from six providers. injectMembers first
 * hands four values to BaseActivity_MembersInjector for the fields the base activity declares.
 * Three of those four are wrapped as lazy handles, so their providers are not called during
 * injection. It then sets the activity's own router and view-model factory directly. The
 * constructor is private, so instances come only from create, and the static inject methods let a
 * caller set one field on its own.
 */
package com.selmetec.youla.profile_delete;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.profile_delete.route.ProfileDeleteRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteActivity_MembersInjector implements MembersInjector<ProfileDeleteActivity> {
  /**
   * Read only through a DoubleCheck lazy wrapper in injectMembers, so no media picker delegate is
   * built while the activity is being injected.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * The only base-class provider read eagerly with get(), so the fragment injector exists as soon
   * as injection finishes.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ProfileDeleteRouter> routerProvider;

  /**
   * The activity receives the factory rather than a view model, so view-model creation stays under
   * the activity's control.
   */
  private final Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider;

  private ProfileDeleteActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ProfileDeleteRouter> routerProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileDeleteActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ProfileDeleteRouter> routerProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> viewModelFactoryProvider) {
    // Arguments pass straight through, in the same order, to the private constructor, which only
    // stores them.
    return new ProfileDeleteActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileDeleteActivity instance) {
    // Base-class fields are filled before the activity's own. Each DoubleCheck.lazy call makes a
    // new Lazy that calls its provider at most once, on its first get(), and then returns the
    // cached value.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The router and view-model factory are resolved eagerly here, so a failure in either provider
    // shows up during injection rather than on first use.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.ProfileDeleteActivity.router")
  public static void injectRouter(ProfileDeleteActivity instance, ProfileDeleteRouter router) {
    // The field is assigned directly, so it must stay non-private and visible from this package;
    // the annotation above records which field is the target.
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.ProfileDeleteActivity.viewModelFactory")
  public static void injectViewModelFactory(ProfileDeleteActivity instance,
      ViewModelFactory<ProfileDeleteViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
