/*
 * Dagger-generated injector that fills the activity's injected fields from one provider per
 * dependency. injectMembers first sets the base activity's fields, then this activity's scheduler
 * factory and loader API. The media picker delegate, activity tracker and notice overlay are
 * wrapped in DoubleCheck.lazy, so each is created on first use and then reused. The fragment
 * injector, scheduler factory and API are fetched from their providers at injection time.
 */
package com.selmetec.youla.features.location.subway.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.location.subway.data.AddressSubwayLoaderApi;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddressSubwayActivity_MembersInjector implements MembersInjector<AddressSubwayActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AddressSubwayLoaderApi> apiProvider;

  private AddressSubwayActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressSubwayLoaderApi> apiProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Factory taking the providers in the same order as the fields, passing them unchanged to the
   * private constructor.
   */
  public static MembersInjector<AddressSubwayActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AddressSubwayLoaderApi> apiProvider) {
    return new AddressSubwayActivity_MembersInjector(mediaPickerDelegateProvider, fragmentInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, schedulersFactoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(AddressSubwayActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so the activity's injected fields must not be private; this setter
   * can also be called on its own to set just this field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity.schedulersFactory")
  public static void injectSchedulersFactory(AddressSubwayActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity.api")
  public static void injectApi(AddressSubwayActivity instance, AddressSubwayLoaderApi api) {
    instance.api = api;
  }
}
