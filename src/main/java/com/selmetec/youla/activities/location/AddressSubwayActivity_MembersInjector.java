/*
 * Fills the dependency fields of an AddressSubwayActivity from six providers held since
 * construction. injectMembers first hands the fragment injector, media picker delegate and
 * activity tracker to the base-activity setters. It then sets the activity's own scheduler
 * factory, loader API and request manager through the static helpers below. The media picker and
 * tracker arrive as Lazy wrappers, so their providers are not asked for a value until the activity
 * first uses them; the other four are fetched at injection time.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.loader.AddressSubwayLoaderApi;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddressSubwayActivity_MembersInjector implements MembersInjector<AddressSubwayActivity> {
  /**
   * Each provider field is final, set once in the constructor, and read only inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AddressSubwayLoaderApi> apiProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  public AddressSubwayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressSubwayLoaderApi> apiProvider,
      Provider<YRequestManager> requestManagerProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiProvider = apiProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<AddressSubwayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressSubwayLoaderApi> apiProvider,
      Provider<YRequestManager> requestManagerProvider) {
    // Argument order mirrors the constructor; because every provider has a distinct type, swapping
    // two of them would not compile.
    return new AddressSubwayActivity_MembersInjector(dispatchingFragmentsInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, schedulersFactoryProvider, apiProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(AddressSubwayActivity instance) {
    // Base-activity fields are set before the subclass's own fields. The fragment injector's get()
    // runs now, once for each injectMembers call.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy defers the provider's get() until the first Lazy.get(), then returns that
    // same object on later calls, so an unused media picker is never built.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // These three providers are called right away, so whether the activity gets a fresh or a
    // shared instance depends on each provider's own scoping, not on this class.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.AddressSubwayActivity.schedulersFactory")
  public static void injectSchedulersFactory(AddressSubwayActivity instance,
      SchedulersFactory schedulersFactory) {
    // Assigning the field directly means it cannot be private in AddressSubwayActivity; the
    // annotation records which field this method targets.
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.AddressSubwayActivity.api")
  public static void injectApi(AddressSubwayActivity instance,
      AddressSubwayLoaderApi api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.location.AddressSubwayActivity.requestManager")
  public static void injectRequestManager(AddressSubwayActivity instance,
      YRequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
