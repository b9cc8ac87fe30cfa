/*
 * Fills the injectable fields of a FilledPhotosActivity from nine providers that it holds from
 * construction on. injectMembers first passes the fragment injector, the media picker delegate and
 * the activity tracker to the BaseActivity helpers, and the login intent factory to the YActivity
 * helper, then sets the activity's own five fields through the static inject methods below. Those
 * static methods are plain field assignments, so a single field can also be set without a full
 * injector. The injector keeps no state besides the providers, so one instance can inject any
 * number of activities.
 */
package com.selmetec.youla.activities.gallery;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.image.ImageUriManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FilledPhotosActivity_MembersInjector implements MembersInjector<FilledPhotosActivity> {
  /**
   * Providers are stored unresolved, so building this injector creates none of the dependencies;
   * they are fetched only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageUriManager> imageUriManagerProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  /**
   * Only stores the nine providers and checks none of them, so a null provider fails later, when
   * injectMembers calls get() on it or wraps it.
   */
  public FilledPhotosActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<DirectoryManager> directoryManagerProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageUriManagerProvider = imageUriManagerProvider;
    this.directoryManagerProvider = directoryManagerProvider;
  }

  /**
   * Same as calling the constructor with the providers in identical order, but it returns the
   * MembersInjector interface type.
   */
  public static MembersInjector<FilledPhotosActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<DirectoryManager> directoryManagerProvider) {
    return new FilledPhotosActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, mediaPickerProvider, imageLoaderProvider, schedulersFactoryProvider, imageUriManagerProvider, directoryManagerProvider);
  }

  @Override
  public void injectMembers(FilledPhotosActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and caches
    // the result, so no delegate is built during injection, unlike the plain get() calls around
    // it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // A new Lazy is made on each injectMembers call, so every activity instance caches its own
    // tracker reference rather than sharing one cached wrapper.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // From here on, only fields declared on FilledPhotosActivity itself are set, and each value is
    // resolved eagerly with get().
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageUriManager(instance, imageUriManagerProvider.get());
    injectDirectoryManager(instance, directoryManagerProvider.get());
  }

  /**
   * The annotation names the target field; the body is a bare assignment with no null check, so a
   * null argument leaves the field null, and a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.FilledPhotosActivity.directoryManager")
  public static void injectDirectoryManager(FilledPhotosActivity instance,
      DirectoryManager directoryManager) {
    instance.directoryManager = directoryManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.FilledPhotosActivity.imageLoader")
  public static void injectImageLoader(FilledPhotosActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.FilledPhotosActivity.imageUriManager")
  public static void injectImageUriManager(FilledPhotosActivity instance,
      ImageUriManager imageUriManager) {
    instance.imageUriManager = imageUriManager;
  }

  /**
   * Assigns straight into the activity's field, which therefore cannot be private, because this
   * class writes it from outside FilledPhotosActivity.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.FilledPhotosActivity.mediaPicker")
  public static void injectMediaPicker(FilledPhotosActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.gallery.FilledPhotosActivity.schedulersFactory")
  public static void injectSchedulersFactory(FilledPhotosActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
