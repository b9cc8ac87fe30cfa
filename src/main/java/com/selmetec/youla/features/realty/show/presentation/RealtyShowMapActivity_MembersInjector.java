/*
 * Fills the injectable fields of a RealtyShowMapActivity from six providers captured by create.
 * Each injectMembers call first sets the four fields the activity inherits, through
 * BaseActivity_MembersInjector, then its own router and view model factory through the two static
 * setters below. Three of the inherited values are handed over as lazy wrappers, so their
 * providers are consulted only when the activity first reads them; the other three are fetched
 * during injection. The activity must be injected before it reads any of these fields.
 */
package com.selmetec.youla.features.realty.show.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.realty.show.domain.RealtyShowMapRouter;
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
public final class RealtyShowMapActivity_MembersInjector implements MembersInjector<RealtyShowMapActivity> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call asks them again;
   * whether that yields a shared or a fresh object depends on how each provider is bound.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<RealtyShowMapRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider;

  /**
   * Private so instances come only through create, which takes the same parameters in the same
   * order.
   */
  private RealtyShowMapActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RealtyShowMapActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    return new RealtyShowMapActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RealtyShowMapActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once, on the first get,
    // and caches the result with double-checked locking. A new wrapper is made for each injected
    // activity, so two activities never share one cached value.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the lazy fields around it, the fragment injector is resolved now, so a failure in its
    // provider surfaces during injection rather than at first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set after the inherited ones, so superclass fields are already
    // in place when these are written.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires router to be visible from this package and not
   * private; the annotation records the fully qualified field this method fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapActivity.router")
  public static void injectRouter(RealtyShowMapActivity instance, RealtyShowMapRouter router) {
    instance.router = router;
  }

  /**
   * Like injectRouter, a plain assignment with no null check, so whatever the provider returned is
   * stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.show.presentation.RealtyShowMapActivity.viewModelFactory")
  public static void injectViewModelFactory(RealtyShowMapActivity instance,
      ViewModelFactory<RealtyShowMapViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
