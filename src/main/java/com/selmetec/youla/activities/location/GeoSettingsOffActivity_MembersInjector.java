/*
 * Fills the dependency fields of a GeoSettingsOffActivity, which the code passes to both the
 * base-activity and YActivity setters. injectMembers sets the three base-activity members first,
 * then the login intent factory declared on YActivity. The media picker and activity tracker are
 * handed over as Lazy wrappers, while the other two providers are called at injection time.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.privacy.PrivacyPolicyTextProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeoSettingsOffActivity_MembersInjector implements MembersInjector<GeoSettingsOffActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  /**
   * Feeds the YActivity-level field; its provider is called again each time injectMembers runs.
   */
  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  public GeoSettingsOffActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  public static MembersInjector<GeoSettingsOffActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new GeoSettingsOffActivity_MembersInjector(dispatchingFragmentsInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider);
  }

  @Override
  public void injectMembers(GeoSettingsOffActivity instance) {
    // The order follows the class hierarchy, with the base-activity fields set before the
    // YActivity one.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Wrapped by DoubleCheck.lazy, this provider is queried at most once, on the first Lazy.get(),
    // and that result is reused afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Nothing here writes a field declared on GeoSettingsOffActivity itself; each member is set
    // through the injector of the class that declares it.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
  }
}
