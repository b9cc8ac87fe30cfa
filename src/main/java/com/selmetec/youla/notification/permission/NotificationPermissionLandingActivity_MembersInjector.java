/*
 * Fills the injectable fields of NotificationPermissionLandingActivity after the system has
 * created it. injectMembers first sets the three fields declared on the base activity, through
 * BaseActivity_MembersInjector's static helpers. It then sets the activity's own view model
 * factory. Two of the base dependencies are wrapped as Lazy, so they are built only when the
 * activity first asks for them. The other two are resolved at injection time.
 */
package com.selmetec.youla.notification.permission;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionLandingActivity_MembersInjector implements MembersInjector<NotificationPermissionLandingActivity> {
  // Supplies the injector used to dispatch injection to this activity's fragments.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  // Supplies a view model factory typed to NotificationPermissionLandingViewModel, so the activity
  // can build its view model through it.
  private final Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider;

  public NotificationPermissionLandingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
  // this class.
  public static MembersInjector<NotificationPermissionLandingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<NotificationPermissionLandingViewModel>> viewModelFactoryProvider) {
    return new NotificationPermissionLandingActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationPermissionLandingActivity instance) {
    // Resolved immediately, so a failure to build the dispatching injector surfaces during
    // injection, before the activity uses it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy defers creating the media picker delegate until the Lazy's get is first
    // called. After that, the same Lazy keeps returning that instance.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The activity tracker is deferred the same way, so injection does not pay for building it.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Runs after the base fields are set. The view model factory is resolved eagerly.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so viewModelFactory must stay non-private and reachable from this
  // package. Renaming it needs the signature string updated too.
  @InjectedFieldSignature("com.selmetec.youla.notification.permission.NotificationPermissionLandingActivity.viewModelFactory")
  public static void injectViewModelFactory(NotificationPermissionLandingActivity instance,
      ViewModelFactory<NotificationPermissionLandingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
