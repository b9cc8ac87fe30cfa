/*
 * Fills a PopupActivity from six providers. The fragment injector, the lazily wrapped media picker
 * delegate and tracker, and the login intent factory go to the BaseActivity and YActivity helpers.
 * The activity's own image loader provider and push analytics fields are then set through the two
 * static methods. Every provider is consulted once per injectMembers call, and the injector holds
 * no other state.
 */
package com.selmetec.youla.activities.info;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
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

@QualifierMetadata
@DaggerGenerated
public final class PopupActivity_MembersInjector implements MembersInjector<PopupActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Yields an ImageLoaderProvider object that is handed to the activity unchanged.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  /**
   * Its only use is in injectMembers; the resolved value ends up in the activity's pushAnalytics
   * field.
   */
  private final Provider<PushAnalytics> pushAnalyticsProvider;

  /**
   * Keeps the six providers in fields and does nothing else, so construction cannot fail on a
   * broken binding; such failures appear only during injectMembers.
   */
  public PopupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
  }

  /**
   * Same result as the constructor with identical argument order.
   */
  public static MembersInjector<PopupActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<PushAnalytics> pushAnalyticsProvider) {
    return new PopupActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, imageLoaderProviderProvider, pushAnalyticsProvider);
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    // Resolved eagerly, unlike the next two values, which are deferred behind DoubleCheck.lazy
    // until the base class first asks for them.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // The login intent factory goes through the YActivity helper rather than the BaseActivity one.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // The last two lines set fields declared on PopupActivity itself, in the same order as its
    // static inject methods are called.
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectPushAnalytics(instance, pushAnalyticsProvider.get());
  }

  /**
   * Plain assignment; calling it again replaces the earlier value, and passing null clears the
   * field.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.info.PopupActivity.imageLoaderProvider")
  public static void injectImageLoaderProvider(PopupActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Plain assignment into the activity's field, with no checks; a null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.info.PopupActivity.pushAnalytics")
  public static void injectPushAnalytics(PopupActivity instance, PushAnalytics pushAnalytics) {
    instance.pushAnalytics = pushAnalytics;
  }
}
