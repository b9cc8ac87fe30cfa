/*
 * Fills a DeliveryInfoActivity's injectable fields using only other classes' static setters, since
 * it declares no field setters of its own. The constructor stores four providers. injectMembers
 * resolves the fragment dispatcher and the login intent factory immediately and wraps the media
 * picker delegate and activity tracker in lazy holders.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.utils.YPhoneValidator;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects DeliveryInfoActivity in hierarchy order: BaseActivity fields first, then YActivity's.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeliveryInfoActivity_MembersInjector implements MembersInjector<DeliveryInfoActivity> {
  /**
   * These are the same four providers, in the same order, that YActivity_MembersInjector takes,
   * matching the fields inherited from BaseActivity and YActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public DeliveryInfoActivity_MembersInjector(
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
   * YActivity_MembersInjector.injectLoginIntentFactory takes a YActivity, so this method compiles
   * only while DeliveryInfoActivity is a YActivity subtype.
   */
  @Override
  public void injectMembers(DeliveryInfoActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The two lazy wrappers delay creating the delegate and tracker until the activity first asks
    // for them; each wrapper then returns the same instance on every later read.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Reuses YActivity's injector method for the YActivity field.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
  }

  /**
   * Same result as the constructor; the four providers are forwarded in the same order.
   */
  public static MembersInjector<DeliveryInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new DeliveryInfoActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider);
  }
}
