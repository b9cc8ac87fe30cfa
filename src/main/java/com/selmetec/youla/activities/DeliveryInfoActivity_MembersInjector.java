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
 * Injects DeliveryInfoActivity in hierarchy order: BaseActivity fields first, then YActivity's,
 * then phoneValidator.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeliveryInfoActivity_MembersInjector implements MembersInjector<DeliveryInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public DeliveryInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public void injectMembers(DeliveryInfoActivity instance) {
    // Resolved eagerly. Only the next two base fields are deferred through Lazy.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // Nothing is built until the first get(), and the Lazy then returns the same instance on every
    // call.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Reuses YActivity's injector method, so the YActivity field is set before this activity's own
    // field.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    injectPhoneValidator(instance, phoneValidatorProvider.get());
  }

  public static MembersInjector<DeliveryInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new DeliveryInfoActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, phoneValidatorProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.DeliveryInfoActivity.phoneValidator")
  public static void injectPhoneValidator(DeliveryInfoActivity instance,
      YPhoneValidator phoneValidator) {
    // Direct field write, so phoneValidator must stay non-private and keep the name given in the
    // signature above.
    instance.phoneValidator = phoneValidator;
  }
}
