/*
 * Fills the injected fields of a PublishActivity from five providers. injectMembers passes the
 * same instance first to the BaseActivity injector methods, then to the YActivity one, and finally
 * sets PublishActivity's own imageLoaderProvider field, so inherited fields are filled before the
 * subclass field. The media picker delegate and activity tracker go in as Lazy wrappers, while the
 * other three dependencies are resolved during injection. Injection must finish before the
 * activity reads any of these fields, because until then they are unset.
 */
package com.selmetec.youla.adapters.preview;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public PublishActivity_MembersInjector(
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

  // Returns the injector typed as MembersInjector<PublishActivity>. The five providers have
  // distinct types, so passing them in the wrong order fails to compile rather than silently
  // swapping bindings.
  public static MembersInjector<PublishActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new PublishActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider, so no delegate is created until the activity first
    // calls get() on the Lazy, and later calls on that same Lazy return the same object.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The tracker is wrapped the same way, so activityTrackerProvider is asked at most once per
    // injected activity, and only when the tracker is first used.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // Runs last, so PublishActivity's own field is set only after the inherited BaseActivity and
    // YActivity fields.
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  // Assigns the field directly, so PublishActivity.imageLoaderProvider must stay visible to this
  // package. The annotation records the exact field this method writes.
  @InjectedFieldSignature("com.selmetec.youla.adapters.preview.PublishActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(PublishActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
