/*
 * Injects a YActivity: three fields through BaseActivity's setters plus its own login intent
 * factory. Its static injectLoginIntentFactory is also the setter that the DeliveryInfoActivity
 * and SubwayActivity injectors call. Those injectors share its signature, so any change must keep
 * it accepting a YActivity and therefore those subclasses.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.intent.LoginIntentFactory;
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
public final class YActivity_MembersInjector implements MembersInjector<YActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public YActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  /**
   * Base fields go first, then loginIntentFactory. Only the delegate and tracker are deferred, so
   * the dispatcher and login intent factory providers run during this call, and any exception they
   * throw escapes from it.
   */
  @Override
  public void injectMembers(YActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers in the same order.
   */
  public static MembersInjector<YActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new YActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider);
  }

  /**
   * A direct assignment, so the loginIntentFactory field must be reachable from this package; the
   * annotation names that field in full.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.YActivity.loginIntentFactory")
  public static void injectLoginIntentFactory(YActivity instance,
      LoginIntentFactory loginIntentFactory) {
    instance.loginIntentFactory = loginIntentFactory;
  }
}
