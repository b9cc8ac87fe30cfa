/*
 * Sets the injectable fields of a RealtyChooseLocationActivity from six Dagger providers. create
 * stores one provider per field. injectMembers first fills the four fields declared by the base
 * activity through BaseActivity_MembersInjector, then sets this activity's router and view model
 * factory through the static inject methods. The media picker delegate, activity tracker and
 * notice overlay are wrapped with DoubleCheck.lazy, so their providers run only when first read.
 * The dispatching injector, router and view model factory are resolved during the injection call.
 */
package com.selmetec.youla.realty.choose.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.realty.choose.domain.RealtyChooseLocationRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RealtyChooseLocationActivity_MembersInjector implements MembersInjector<RealtyChooseLocationActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<RealtyChooseLocationRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider;

  /**
   * Private, so the only way to obtain an injector is through create.
   */
  private RealtyChooseLocationActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector on every call. It does not resolve any provider until injectMembers
   * runs.
   */
  public static MembersInjector<RealtyChooseLocationActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    return new RealtyChooseLocationActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Base activity fields are set first, then this activity's own. The two groups write distinct
   * fields, so neither depends on the other's values.
   */
  @Override
  public void injectMembers(RealtyChooseLocationActivity instance) {
    // Each injection wraps the provider in a new Lazy that resolves once and caches the result.
    // Repeated reads on one activity reuse the value; a second activity gets its own Lazy.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved eagerly, so the activity holds the dispatching injector before any fragment is
    // attached.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The router is fetched from its provider at injection time. Whether the activity gets a new
    // router or a shared one depends on how the binding is scoped.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written. The method may be called alone to replace just
   * the router.
   */
  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity.router")
  public static void injectRouter(RealtyChooseLocationActivity instance, RealtyChooseLocationRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity.viewModelFactory")
  public static void injectViewModelFactory(RealtyChooseLocationActivity instance, ViewModelFactory<RealtyChooseLocationViewModel> viewModelFactory) {
    // A plain field write, which requires the activity's field to be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
