/*
 * Fills the dependencies of FilledPhotosActivity when it is injected. injectMembers first sets the
 * base-class members through BaseActivity_MembersInjector, then the activity's own five fields
 * through the static inject methods. Each provider is queried again on every injection. Three
 * base-class members receive DoubleCheck.lazy wrappers, which build the object on first get and
 * reuse it afterwards. The dispatching injector and the five own fields are resolved immediately.
 * The static setters let other code assign a single field without building this class.
 */
package com.selmetec.youla.features.dynamic.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.presentation.utils.image.ImageUriManager;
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
public final class FilledPhotosActivity_MembersInjector implements MembersInjector<FilledPhotosActivity> {
  /**
   * The first four providers serve the base class's members; the remaining five serve this
   * activity's own fields.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageUriManager> imageUriManagerProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  private FilledPhotosActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<MediaPicker> mediaPickerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<DirectoryManager> directoryManagerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageUriManagerProvider = imageUriManagerProvider;
    this.directoryManagerProvider = directoryManagerProvider;
  }

  /**
   * Argument order must match the constructor's, since both take nine providers and several differ
   * only by type.
   */
  public static MembersInjector<FilledPhotosActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<MediaPicker> mediaPickerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<DirectoryManager> directoryManagerProvider) {
    return new FilledPhotosActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, mediaPickerProvider, imageLoaderProvider, schedulersFactoryProvider, imageUriManagerProvider, directoryManagerProvider);
  }

  @Override
  public void injectMembers(FilledPhotosActivity instance) {
    // Base-class members are set before this class's own fields.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // Each own field gets the provider's current result; whether that is a shared instance depends
    // on the provider's scope.
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageUriManager(instance, imageUriManagerProvider.get());
    injectDirectoryManager(instance, directoryManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's injected fields must stay non-private and in
   * this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity.mediaPicker")
  public static void injectMediaPicker(FilledPhotosActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity.imageLoader")
  public static void injectImageLoader(FilledPhotosActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity.schedulersFactory")
  public static void injectSchedulersFactory(FilledPhotosActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity.imageUriManager")
  public static void injectImageUriManager(FilledPhotosActivity instance,
      ImageUriManager imageUriManager) {
    instance.imageUriManager = imageUriManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.dynamic.presentation.FilledPhotosActivity.directoryManager")
  public static void injectDirectoryManager(FilledPhotosActivity instance,
      DirectoryManager directoryManager) {
    instance.directoryManager = directoryManager;
  }
}
