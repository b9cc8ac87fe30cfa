/*
 * Fills a PickerActivity from five providers. Three values go to the BaseActivity helpers: the
 * fragment injector, resolved at once, and the media picker delegate and tracker, both wrapped
 * lazily. The other two go into the activity's own fields. Unlike the FilledPhotosActivity
 * injector, it sets no login intent factory, and it injects an ImageLoaderProvider object rather
 * than an ImageLoader.
 */
package com.selmetec.youla.activities.gallery.picker;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  /**
   * get() on this returns an ImageLoaderProvider instance, which is stored as is in the activity's
   * field; no image loader is resolved here.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  /**
   * Stores the providers without calling any of them; a null one surfaces only when injectMembers
   * uses it.
   */
  public PickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
  }

  /**
   * Equivalent to the constructor, with the providers in the same order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<PickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider) {
    return new PickerActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, mediaPickerProvider, imageLoaderProviderProvider);
  }

  @Override
  public void injectMembers(PickerActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Both base-class values on this line and the next are wrapped with DoubleCheck.lazy, so each
    // is created only when first requested and then reused by that same Lazy.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // The activity's own fields are resolved eagerly, so both objects exist as soon as
    // injectMembers returns.
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
  }

  /**
   * Bare field assignment without a null check; the field must be visible in this package for the
   * write to compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.picker.PickerActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(PickerActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.picker.PickerActivity.mediaPicker")
  public static void injectMediaPicker(PickerActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }
}
