/*
 * Injects a CreateDisputActivity with eight dependencies: three inherited fields set through
 * BaseActivity's injector and five of the activity's own. injectMembers runs in a fixed order: the
 * fragment dispatcher first, then lazy wrappers for the media picker delegate and the activity
 * tracker. After those come the executors, image loader, schedulers factory, media picker and
 * dispute service, each fetched from its provider and assigned by a static setter. The static
 * setters can also be called on their own to set a single field. Unlike the YActivity injectors
 * beside it, this one sets no login intent factory.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.features.disput.domain.DisputeService;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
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
public final class CreateDisputActivity_MembersInjector implements MembersInjector<CreateDisputActivity> {
  /**
   * Resolved eagerly at injection, unlike the next two providers, which are only wrapped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<DisputeService> disputeServiceProvider;

  /**
   * Parameter order must match create's, since create forwards its arguments positionally into
   * this constructor.
   */
  public CreateDisputActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider, Provider<DisputeService> disputeServiceProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.disputeServiceProvider = disputeServiceProvider;
  }

  /**
   * Base-class fields are filled before the activity's own, so the inherited ones already hold
   * their values when the five own fields are set. A provider that throws stops injection partway
   * and leaves every later field as it was.
   */
  @Override
  public void injectMembers(CreateDisputActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // These are two separate DoubleCheck wrappers. The media picker delegate and the activity
    // tracker are each created at most once per wrapper, on first access rather than during
    // injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectExecutors(instance, executorsProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // MediaPicker here and AndroidMediaPickerDelegate above come from different providers and land
    // in different fields.
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectDisputeService(instance, disputeServiceProvider.get());
  }

  public static MembersInjector<CreateDisputActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider, Provider<DisputeService> disputeServiceProvider) {
    return new CreateDisputActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, executorsProvider, imageLoaderProvider, schedulersFactoryProvider, mediaPickerProvider, disputeServiceProvider);
  }

  /**
   * Each setter is a plain field assignment with no checks, so a null argument is stored as null.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.CreateDisputActivity.disputeService")
  public static void injectDisputeService(CreateDisputActivity instance,
      DisputeService disputeService) {
    instance.disputeService = disputeService;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.CreateDisputActivity.executors")
  public static void injectExecutors(CreateDisputActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.CreateDisputActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(CreateDisputActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.CreateDisputActivity.mediaPicker")
  public static void injectMediaPicker(CreateDisputActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.CreateDisputActivity.schedulersFactory")
  public static void injectSchedulersFactory(CreateDisputActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
