/*
 * Fills the injectable fields of a RealtyShowMapActivity after it has been constructed. Dagger
 * hands the six providers to create once. injectMembers then writes the four fields inherited from
 * the base activity through BaseActivity_MembersInjector, followed by the activity's own router
 * and viewModelFactory. Three base dependencies are wrapped in DoubleCheck.lazy, so their objects
 * are built only when the activity first uses them. The fragment injector, router and view-model
 * factory are resolved eagerly during injection.
 */
package com.selmetec.youla.realty.show.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.realty.show.domain.RealtyShowMapRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RealtyShowMapActivity_MembersInjector implements MembersInjector<RealtyShowMapActivity> {
  /**
   * Consumed only through DoubleCheck.lazy, so its get() is deferred until the delegate is first
   * used.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Read eagerly during injectMembers, unlike the three lazily wrapped base dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<RealtyShowMapRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private RealtyShowMapActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RealtyShowMapActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    return new RealtyShowMapActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * DoubleCheck.lazy yields a Lazy that calls its provider at most once and caches the result, so
   * the media picker, tracker and overlay cost nothing until touched. The base fields are written
   * before the activity's own two fields. If any eager get() throws, the fields written before it
   * stay set.
   */
  @Override
  public void injectMembers(RealtyShowMapActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field this method writes. The direct assignment requires
   * RealtyShowMapActivity.router to be non-private, and the value is stored as given with no null
   * check.
   */
  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity.router")
  public static void injectRouter(RealtyShowMapActivity instance, RealtyShowMapRouter router) {
    instance.router = router;
  }

  /**
   * Public and static, so the same assignment can be reused without a MembersInjector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity.viewModelFactory")
  public static void injectViewModelFactory(RealtyShowMapActivity instance, ViewModelFactory<RealtyShowMapViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
