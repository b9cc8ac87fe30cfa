/*
 * Fills the injectable fields of an already constructed FaceVerificationActivity. injectMembers()
 * first sets the four fields declared on the base activity through BaseActivity_MembersInjector,
 * three of them as memoizing Lazy wrappers and one resolved at once. It then assigns the
 * activity's own view-model factory and router. The injector holds only providers, so one instance
 * can inject many activities; it is obtained through create() because the constructor is private.
 */
package com.selmetec.youla.faceverification;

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
public final class FaceVerificationActivity_MembersInjector implements MembersInjector<FaceVerificationActivity> {
  /**
   * This provider is used lazily: injectMembers wraps it in a Lazy, so the media picker delegate
   * is created only when the activity first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * This provider is resolved eagerly during injection, unlike the three providers behind the
   * Lazy-wrapped base fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider;

  private final Provider<FaceVerificationRouter> routerProvider;

  private FaceVerificationActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<FaceVerificationRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FaceVerificationActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<FaceVerificationRouter> routerProvider) {
    return new FaceVerificationActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(FaceVerificationActivity instance) {
    // DoubleCheck.lazy memoizes: the first get() on the Lazy calls the provider, and later calls
    // return that same object, with double-checked locking across threads.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The subclass fields are set after the base-class fields. Both values are resolved
    // immediately, so any failure in building the view-model factory or the router surfaces during
    // injection rather than later.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The field is assigned directly, so viewModelFactory must stay non-private and visible from
   * this package; the annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.faceverification.FaceVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(FaceVerificationActivity instance, ViewModelFactory<FaceVerificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.FaceVerificationActivity.router")
  public static void injectRouter(FaceVerificationActivity instance, FaceVerificationRouter router) {
    // This overwrites any earlier value, so calling injectMembers twice replaces the router with
    // whatever the provider returns the second time.
    instance.router = router;
  }
}
