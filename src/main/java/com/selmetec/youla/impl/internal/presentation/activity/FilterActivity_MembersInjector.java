/*
 * Fills the injectable fields of a FilterActivity. The injector stores the six providers handed to
 * create(). injectMembers first runs the base-activity injections through
 * BaseActivity_MembersInjector, then sets the activity's own router and viewModelFactory fields
 * through the static inject methods. Three base dependencies are passed as lazy wrappers, so their
 * providers are not queried until the activity first uses them. The dispatching injector, the
 * router and the view model factory are resolved right away during injection.
 */
package com.selmetec.youla.impl.internal.presentation.activity;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.impl.internal.domain.router.FilterRouter;
import com.selmetec.youla.impl.internal.presentation.view_model.FilterViewModel;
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
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * Wrapped in DoubleCheck.lazy on each injection, so the delegate is resolved at first use and
   * then reused for that activity.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Resolved eagerly: the DispatchingAndroidInjector is fetched inside injectMembers and stored on
   * the activity as a plain object, not a lazy wrapper.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  private final Provider<FilterRouter> routerProvider;

  /**
   * Provides the factory, not the view model itself. Building the FilterViewModel is left to
   * whatever the activity does with this factory.
   */
  private final Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider;

  private FilterActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<FilterRouter> routerProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<FilterRouter> routerProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider) {
    return new FilterActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, noticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the field directly, so FilterActivity.router cannot be private. Code outside the
   * injector can also call this to set the router alone.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.activity.FilterActivity.router")
  public static void injectRouter(FilterActivity instance, FilterRouter router) {
    instance.router = router;
  }

  /**
   * Same direct write as injectRouter, with the same requirement that the viewModelFactory field
   * is not private.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.activity.FilterActivity.viewModelFactory")
  public static void injectViewModelFactory(FilterActivity instance,
      ViewModelFactory<FilterViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Base-class fields are set before the activity's own fields. A new lazy wrapper is created on
    // every call, so activities share an instance only if the underlying provider returns the same
    // object.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // The router and view model factory are fetched now, so a failure while building either one
    // surfaces during injection rather than on first use.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
