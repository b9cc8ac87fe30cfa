/*
 * Fills the injectable fields of ChooseDeliveryPointActivityOld. Four BaseActivity members are set
 * through BaseActivity_MembersInjector, then the activity's own viewModelFactory and
 * schedulersFactory. Providers are stored at construction and read only inside injectMembers.
 * Three base members are wrapped with DoubleCheck.lazy and built on their first use. The fragments
 * injector and both activity fields are taken from their providers at injection time, so a failing
 * binding for them throws during injection.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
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

@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryPointActivityOld_MembersInjector implements MembersInjector<ChooseDeliveryPointActivityOld> {
  /**
   * Passed on as a Lazy, so the media picker delegate is built only if the activity asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Resolved eagerly rather than wrapped in Lazy, so the dispatching injector exists as soon as
   * injection finishes.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ChooseDeliveryPointActivityOld_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentsInjectorProvider = fragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Returns a new injector each call. The six provider types are all distinct, so passing them in
   * the wrong order would fail to compile.
   */
  public static MembersInjector<ChooseDeliveryPointActivityOld> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<ViewModelFactory<DeliveryPointViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ChooseDeliveryPointActivityOld_MembersInjector(mediaPickerDelegateProvider, fragmentsInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  /**
   * Base class members are set first, then this class's fields. Each call wraps new Lazy objects,
   * so a cached lazy value belongs to one activity instance and is not shared across activities.
   */
  @Override
  public void injectMembers(ChooseDeliveryPointActivityOld instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentsInjectorProvider.get());
    // The activity tracker and the tech-notice overlay are deferred the same way as the media
    // picker delegate.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // Both factories are resolved now, because onCreate uses them directly: the view model factory
    // for ViewModelProvider and the schedulers for observeOn.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Writes the package-private field directly; a private field could not be reached from this
   * class. The annotation names the field this setter fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld.viewModelFactory")
  public static void injectViewModelFactory(ChooseDeliveryPointActivityOld instance,
      ViewModelFactory<DeliveryPointViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct field write, for the schedulers that onCreate uses to move screen data to the main
   * thread.
   */
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld.schedulersFactory")
  public static void injectSchedulersFactory(ChooseDeliveryPointActivityOld instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
