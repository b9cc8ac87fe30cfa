/*
 * Static helpers that each write one dependency straight into a BaseActivity field, so those
 * fields must stay visible within this package. Three of them are wrapped in dagger.Lazy, which
 * defers creating the value until the first get() and then returns the same instance.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

public final class BaseActivity_MembersInjector {

  /**
   * Holds the injector that BaseActivity uses for its fragments.
   */
  public static void injectDispatchingFragmentsInjector(
      BaseActivity instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
  }

  /**
   * The delegate is only created when the activity first calls get() on this Lazy.
   */
  public static void inject_androidImagePickerDelegate(
      BaseActivity instance, Lazy<AndroidImagePickerDelegate> _androidImagePickerDelegate) {
    instance._androidImagePickerDelegate = _androidImagePickerDelegate;
  }

  public static void inject_androidMediaPickerDelegate(
      BaseActivity instance, Lazy<AndroidMediaPickerDelegate> _androidMediaPickerDelegate) {
    instance._androidMediaPickerDelegate = _androidMediaPickerDelegate;
  }

  /**
   * The tracker is also Lazy, so assigning it here does not build an ActivityTrackerImpl.
   */
  public static void injectActivityTracker(
      BaseActivity instance, Lazy<ActivityTrackerImpl> activityTracker) {
    instance.activityTracker = activityTracker;
  }
}
