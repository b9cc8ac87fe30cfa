/*
 * Sets the injectable fields of a FilterPickCategoryActivity. create() captures seven providers.
 * injectMembers applies the four BaseActivity_MembersInjector steps, then sets router,
 * viewModelFactory and bundleFactory in that order. The media picker delegate, activity tracker
 * and notice overlay are passed as lazy wrappers and are resolved only when first used. The
 * dispatching injector and the three activity-specific dependencies are fetched eagerly inside
 * injectMembers. Each static inject method writes one field, so other code can set a single
 * dependency without building a whole injector.
 */
package com.selmetec.youla.impl.internal.presentation.activity;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.impl.internal.domain.router.FilterPickCategoryRouter;
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel;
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
public final class FilterPickCategoryActivity_MembersInjector implements MembersInjector<FilterPickCategoryActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  /**
   * Resolved with get() during every injection. FilterPickCategoryRouter has no dependencies, so
   * how often a new router appears depends only on this provider.
   */
  private final Provider<FilterPickCategoryRouter> routerProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  /**
   * The one dependency beyond the base set, the router and the view model factory. It is resolved
   * last in injectMembers.
   */
  private final Provider<BundleFactory> bundleFactoryProvider;

  private FilterPickCategoryActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<FilterPickCategoryRouter> routerProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
  }

  /**
   * All seven providers are passed on in declaration order. This class does not check any of them
   * for null.
   */
  public static MembersInjector<FilterPickCategoryActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<FilterPickCategoryRouter> routerProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    return new FilterPickCategoryActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, noticeOverlayProvider, routerProvider, viewModelFactoryProvider, bundleFactoryProvider);
  }

  /**
   * Direct field write, so FilterPickCategoryActivity.bundleFactory cannot be private. Within this
   * injector, only injectMembers calls this method.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity.bundleFactory")
  public static void injectBundleFactory(FilterPickCategoryActivity instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  /**
   * Assigns the router field as-is. A null router is stored without complaint.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity.router")
  public static void injectRouter(FilterPickCategoryActivity instance,
      FilterPickCategoryRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryActivity instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FilterPickCategoryActivity instance) {
    // DoubleCheck.lazy queries the provider at most once per wrapper. Because a new wrapper is
    // made on each injectMembers call, each activity gets its own lazily resolved delegate.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the three lazy base dependencies, the dispatching injector is resolved here, during
    // injection.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // The activity's own fields are written in the order router, viewModelFactory, bundleFactory.
    // Those three fields are independent of one another, so the order only decides which provider
    // is queried first.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Resolved last. If bundleFactoryProvider throws, the fields set earlier in this method stay
    // assigned and bundleFactory stays unset.
    injectBundleFactory(instance, bundleFactoryProvider.get());
  }
}
