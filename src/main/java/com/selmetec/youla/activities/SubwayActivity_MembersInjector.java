/*
 * Fills a SubwayActivity's inherited fields; the activity declares none of its own that this
 * injector sets. Four providers are kept from construction. On each injectMembers call the
 * fragment dispatcher and login intent factory are fetched at once, while the media picker
 * delegate and activity tracker are handed over as DoubleCheck lazies that resolve on first use.
 */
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
 * Injects SubwayActivity in hierarchy order: BaseActivity fields first, then YActivity's.
 */
@QualifierMetadata
@DaggerGenerated
public final class SubwayActivity_MembersInjector implements MembersInjector<SubwayActivity> {
  /**
   * The provider list and order match YActivity_MembersInjector's, since the fields it feeds are
   * those YActivity and BaseActivity declare.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public SubwayActivity_MembersInjector(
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
   * Calling this twice asks the dispatcher and login intent factory providers again and builds new
   * lazy wrappers, replacing the earlier values.
   */
  @Override
  public void injectMembers(SubwayActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // This compiles only while SubwayActivity is a YActivity subtype, since this setter takes a
    // YActivity.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
  }

  /**
   * Same result as the constructor; the arguments are forwarded in order.
   */
  public static MembersInjector<SubwayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new SubwayActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider);
  }
}
