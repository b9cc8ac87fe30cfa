/*
 * Fills the injectable fields of a DisputeHistoryActivity for Dagger. It holds one provider per
 * dependency. injectMembers first passes four of them to BaseActivity_MembersInjector for the
 * inherited members. It then resolves the bundle factory, view model factory and image loader and
 * writes each into the activity through a static setter. The activity reads all three in onCreate,
 * so injection has to finish before those reads.
 */
package com.selmetec.youla.features.disput.presentation.history;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.BundleFactory;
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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisputeHistoryActivity_MembersInjector implements MembersInjector<DisputeHistoryActivity> {
  // Only providers are kept, and each injectMembers call asks them again, so whether instances are
  // shared depends on the providers themselves.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ViewModelFactory<DisputeHistoryViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // The constructor is private, so create is the only way to build the injector; its arguments
  // follow the order of the fields above.
  private DisputeHistoryActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ViewModelFactory<DisputeHistoryViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DisputeHistoryActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ViewModelFactory<DisputeHistoryViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new DisputeHistoryActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, bundleFactoryProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  // Inherited members are set before the activity's own fields.
  @Override
  public void injectMembers(DisputeHistoryActivity instance) {
    // DoubleCheck.lazy defers creating these three base members until their first use and then
    // reuses the value it got.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own three fields are resolved eagerly in this order; if a provider throws,
    // the remaining fields stay unset.
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // The setter writes the field directly, so bundleFactory must stay visible from this package for
  // this code to compile.
  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity.bundleFactory")
  public static void injectBundleFactory(DisputeHistoryActivity instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  // The adapter built in onCreate takes this loader, so it has to be set before that point.
  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity.imageLoader")
  public static void injectImageLoader(DisputeHistoryActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // onCreate passes this factory to ViewModelProvider, so it has to be set before the view model
  // is requested.
  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity.viewModelFactory")
  public static void injectViewModelFactory(DisputeHistoryActivity instance,
      ViewModelFactory<DisputeHistoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
