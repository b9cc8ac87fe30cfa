/*
 * Fills the injected fields of a ProfilePaymentsActivity from four providers. injectMembers first
 * sets the three fields inherited from the BaseActivity layer. The media picker delegate and
 * activity tracker are passed as DoubleCheck.lazy wrappers that build their object on first use.
 * It then sets analyticsHelper with an OperationsAnalytics resolved at once, and the static inject
 * method can also be called on its own to set only that field.
 */
package com.selmetec.youla.activities.payment;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.analitycs.helper.OperationsAnalytics;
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
public final class ProfilePaymentsActivity_MembersInjector implements MembersInjector<ProfilePaymentsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<OperationsAnalytics> operationsAnalyticsProvider;

  public ProfilePaymentsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<OperationsAnalytics> operationsAnalyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.operationsAnalyticsProvider = operationsAnalyticsProvider;
  }

  public static MembersInjector<ProfilePaymentsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<OperationsAnalytics> operationsAnalyticsProvider) {
    return new ProfilePaymentsActivity_MembersInjector(dispatchingAndroidInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, operationsAnalyticsProvider);
  }

  /**
   * Each call resolves the eager providers again and creates fresh Lazy wrappers, so injecting the
   * same activity twice replaces all four fields.
   */
  @Override
  public void injectMembers(ProfilePaymentsActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectAnalyticsHelper(instance, operationsAnalyticsProvider.get());
  }

  /**
   * The field is written directly, so ProfilePaymentsActivity.analyticsHelper must be non-private
   * and visible from this package. The field name differs from the provider name, and the string
   * here must track the field, not the provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.payment.ProfilePaymentsActivity.analyticsHelper")
  public static void injectAnalyticsHelper(ProfilePaymentsActivity instance,
      OperationsAnalytics analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
