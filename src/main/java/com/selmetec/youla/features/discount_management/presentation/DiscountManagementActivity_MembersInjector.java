/*
 * Fills the injectable fields of a DiscountManagementActivity after the object already exists,
 * since an activity is not built through a constructor the injector controls. create() stores
 * seven providers. injectMembers() first hands four values to BaseActivity_MembersInjector for the
 * fields the activity inherits. It then sets the activity's own image loader, view-model factory
 * and schedulers factory through the static inject methods. Three of the inherited values are
 * passed as lazy wrappers; the other four values are resolved during injection.
 */
package com.selmetec.youla.features.discount_management.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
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
public final class DiscountManagementActivity_MembersInjector implements MembersInjector<DiscountManagementActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Parameterised with DiscountInfoVm, matching the type of the activity's viewModelFactory field
   * that injectViewModelFactory() writes.
   */
  private final Provider<ViewModelFactory<DiscountInfoVm>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private so that instances come only through create(). No provider is called until
   * injectMembers() runs.
   */
  private DiscountManagementActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<DiscountInfoVm>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers depend only
   * on injectMembers().
   */
  public static MembersInjector<DiscountManagementActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<DiscountInfoVm>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new DiscountManagementActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(DiscountManagementActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and then
    // keeps returning that same object. As a result, the media picker delegate is not built until
    // the activity first asks the Lazy for it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved immediately, unlike the three lazy neighbours, so this provider runs during
    // injection itself.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Same lazy wrapping as the media picker delegate: the tracker and the overlay below are
    // created only on first use, and then at most once per injection.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Inherited fields are set before the activity's own. Each of these three is resolved eagerly
    // with one get() call per injection.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Each static injector writes the field directly, which requires the target field to be
   * non-private. The annotation records which field is written.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity.imageLoader")
  public static void injectImageLoader(DiscountManagementActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity.viewModelFactory")
  public static void injectViewModelFactory(DiscountManagementActivity instance,
      ViewModelFactory<DiscountInfoVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity.schedulersFactory")
  public static void injectSchedulersFactory(DiscountManagementActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
