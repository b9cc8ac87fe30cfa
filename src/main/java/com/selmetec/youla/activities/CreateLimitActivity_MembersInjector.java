/*
 * Fills the injected fields of a CreateLimitActivity from six providers that are supplied once, to
 * the constructor or to create. Four providers are read with get() at the moment of injection. The
 * media picker delegate and the activity tracker are wrapped in DoubleCheck.lazy, so they are
 * obtained only when the activity first uses them. The public static inject methods write one
 * field each, and injectors of other classes can call them as this one calls the BaseActivity and
 * YActivity helpers.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.flow.limit.LimitsFlowVm;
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

/**
 * Injects CreateLimitActivity: the BaseActivity and YActivity fields first, then its own two fields,
 * written straight into them (so they must not be private).
 */
@QualifierMetadata
@DaggerGenerated
public final class CreateLimitActivity_MembersInjector implements MembersInjector<CreateLimitActivity> {
  /**
   * This and the other five providers are final and can be reused by every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ViewModelFactory<LimitsFlowVm>> viewModelFactoryProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  public CreateLimitActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ViewModelFactory<LimitsFlowVm>> viewModelFactoryProvider,
      Provider<ActivityWatcher> activityWatcherProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityWatcherProvider = activityWatcherProvider;
  }

  @Override
  public void injectMembers(CreateLimitActivity instance) {
    // get() runs on every injection, so each activity receives whatever the provider returns at
    // that moment, which may be a fresh or a shared instance.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on first access, and
    // caches the result for that activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Runs after the BaseActivity fields and before this class's own two fields.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityWatcher(instance, activityWatcherProvider.get());
  }

  /**
   * Builds the same object as the constructor, with the same argument order.
   */
  public static MembersInjector<CreateLimitActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ViewModelFactory<LimitsFlowVm>> viewModelFactoryProvider,
      Provider<ActivityWatcher> activityWatcherProvider) {
    return new CreateLimitActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, viewModelFactoryProvider, activityWatcherProvider);
  }

  /**
   * The annotation records which field the method writes. The method is public and static so that
   * any injector of a CreateLimitActivity type can set this field.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.CreateLimitActivity.viewModelFactory")
  public static void injectViewModelFactory(CreateLimitActivity instance, ViewModelFactory<LimitsFlowVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.CreateLimitActivity.activityWatcher")
  public static void injectActivityWatcher(CreateLimitActivity instance, ActivityWatcher activityWatcher) {
    // Writes the field directly, with no null check, so a null from the provider is stored as it
    // is.
    instance.activityWatcher = activityWatcher;
  }
}
