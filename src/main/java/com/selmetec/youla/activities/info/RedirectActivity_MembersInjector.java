/*
 * Fills a RedirectActivity from five providers and injects a tracker in two ways. The
 * ActivityTrackerImpl provider is wrapped lazily and passed to the BaseActivity helper, while a
 * separate ActivityTracker provider is resolved eagerly into the activity's own activityTracker
 * field. The fragment injector, the media picker delegate and the login intent factory follow the
 * same path as in the other activity injectors shown.
 */
package com.selmetec.youla.activities.info;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTracker;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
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
public final class RedirectActivity_MembersInjector implements MembersInjector<RedirectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Feeds the base class's lazily created tracker; its name differs from the next tracker provider
   * because both are tracker providers.
   */
  private final Provider<ActivityTrackerImpl> activityTrackerImplProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Resolves the ActivityTracker type for RedirectActivity's own field; whether this returns the
   * same object as the provider above depends on bindings outside this class.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Only stores the providers; both tracker providers must be supplied even if they resolve to one
   * object.
   */
  public RedirectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerImplProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerImplProvider = activityTrackerImplProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  /**
   * Equivalent to the constructor; the two tracker providers must be passed in this order, since
   * their types differ only by interface and implementation.
   */
  public static MembersInjector<RedirectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerImplProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new RedirectActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerImplProvider, loginIntentFactoryProvider, activityTrackerProvider);
  }

  @Override
  public void injectMembers(RedirectActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The implementation tracker stays unresolved here, so no tracker is built for the base class
    // until it first calls get() on the Lazy.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerImplProvider));
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // Resolved eagerly: by the time injectMembers returns, the activity's own tracker field
    // already holds a value from activityTrackerProvider.
    injectActivityTracker(instance, activityTrackerProvider.get());
  }

  /**
   * Bare assignment into RedirectActivity's own field; it does not touch the tracker held by the
   * base class.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.info.RedirectActivity.activityTracker")
  public static void injectActivityTracker(RedirectActivity instance,
      ActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }
}
