package com.selmetec.youla.activities;

import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects SubwayActivity in hierarchy order: BaseActivity fields first, then YActivity's, then
 * imageLoaderProvider.
 */
@QualifierMetadata
@DaggerGenerated
public final class SubwayActivity_MembersInjector implements MembersInjector<SubwayActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public SubwayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SubwayActivity instance) {
    // Resolved eagerly. Only the next two base fields are deferred through Lazy.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // Nothing is built until the first get(), and the Lazy then returns the same instance on every
    // call.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Reuses YActivity's injector method, so the inherited field is set before this activity's own
    // field.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<SubwayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new SubwayActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, imageLoaderProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.SubwayActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(SubwayActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    // Direct field write, so imageLoaderProvider must stay non-private and keep the name given in
    // the signature above.
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
