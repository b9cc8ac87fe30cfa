/*
 * Fills the injected fields of a RealtyChooseLocationActivity from six providers given at
 * construction. injectMembers first passes the four base-activity dependencies to
 * BaseActivity_MembersInjector. It then sets the router and view model factory fields that the
 * activity declares itself. Three of the base dependencies are wrapped with DoubleCheck.lazy, so
 * their providers run only when the activity first asks for them. The fragment injector, router
 * and view model factory are fetched at once. The static inject methods let other injectors set
 * the same two fields one at a time.
 */
package com.selmetec.youla.features.realty.choose.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.realty.choose.domain.RealtyChooseLocationRouter;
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
public final class RealtyChooseLocationActivity_MembersInjector implements MembersInjector<RealtyChooseLocationActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<RealtyChooseLocationRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider;

  private RealtyChooseLocationActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. The providers are
   * stored but not called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RealtyChooseLocationActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    return new RealtyChooseLocationActivity_MembersInjector(
        androidMediaPickerDelegateProvider,
        dispatchingFragmentsInjectorProvider,
        activityTrackerProvider,
        recommendationTechNoticeOverlayProvider,
        routerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RealtyChooseLocationActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // same object on every later get. The media picker delegate is therefore built at most once
    // per injection, and only if it is used.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(
        instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the neighbouring dependencies, the fragment injector is resolved eagerly. Its
    // provider runs during injection even if the activity never reads the field.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(
        instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(
        instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(
        instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set after the base-class ones. Every call to injectMembers
    // asks these providers again, so whether the same router comes back depends on how its
    // provider is scoped.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the full name of the target field. The method writes that field
   * directly, so the field has to stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationActivity.router")
  public static void injectRouter(
      RealtyChooseLocationActivity instance, RealtyChooseLocationRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationActivity.viewModelFactory")
  public static void injectViewModelFactory(
      RealtyChooseLocationActivity instance,
      ViewModelFactory<RealtyChooseLocationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
