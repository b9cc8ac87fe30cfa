/*
 * Fills the injectable fields of a CreateDisputActivity for Dagger. The injector keeps one
 * provider per dependency. injectMembers first passes four of them to BaseActivity_MembersInjector
 * for the inherited members. It then resolves the activity's own executors, image loader,
 * schedulers factory, media picker and dispute service and writes them into its fields through the
 * static setters. Each static setter can also be called on its own to set a single field.
 */
package com.selmetec.youla.features.disput.presentation.create;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.disput.domain.DisputeService;
import com.selmetec.youla.media_picker.MediaPicker;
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
public final class CreateDisputActivity_MembersInjector implements MembersInjector<CreateDisputActivity> {
  // Only providers are stored, so nothing is created when the injector is built, and each
  // injectMembers call asks every provider again.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<DisputeService> disputeServiceProvider;

  // The constructor is private, so create is the only way to build this injector, and its
  // parameters follow the same order as these fields.
  private CreateDisputActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<DisputeService> disputeServiceProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.disputeServiceProvider = disputeServiceProvider;
  }

  public static MembersInjector<CreateDisputActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<DisputeService> disputeServiceProvider) {
    return new CreateDisputActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, executorsProvider, imageLoaderProvider, schedulersFactoryProvider, mediaPickerProvider, disputeServiceProvider);
  }

  // Inherited members are set before the activity's own fields.
  @Override
  public void injectMembers(CreateDisputActivity instance) {
    // DoubleCheck.lazy wraps a provider in a Lazy that calls get() at most once, on first use, and
    // then returns the cached value, so the media picker delegate, activity tracker and notice
    // overlay are not created during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the three lazy members around it, the fragment injector is resolved right away.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are resolved eagerly, one get() each, in this order; if a provider
    // throws, injection stops and the later fields stay unset.
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectDisputeService(instance, disputeServiceProvider.get());
  }

  // The setter writes the field directly, so the field must stay visible from this package for
  // this code to compile.
  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity.disputeService")
  public static void injectDisputeService(CreateDisputActivity instance,
      DisputeService disputeService) {
    instance.disputeService = disputeService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity.executors")
  public static void injectExecutors(CreateDisputActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity.imageLoader")
  public static void injectImageLoader(CreateDisputActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity.mediaPicker")
  public static void injectMediaPicker(CreateDisputActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  // Like the other setters, this one only assigns, with no null check, so whatever the provider
  // returned is stored as is.
  @InjectedFieldSignature("com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity.schedulersFactory")
  public static void injectSchedulersFactory(CreateDisputActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
