/*
 * Fills a ServiceRequestActivity's injected fields after the framework has created the activity,
 * following Dagger's members-injection contract. create stores seven providers, and injectMembers
 * turns them into field values. It first sets the four fields declared on the base activity
 * through BaseActivity_MembersInjector, then sets this activity's own imageLoader,
 * schedulersFactory and viewModelFactory fields through the static inject methods. Three of the
 * base fields receive DoubleCheck.lazy wrappers, so their providers are asked only on first use.
 * The rest are resolved on the spot with get().
 */
package com.selmetec.youla.features.service_request.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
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
public final class ServiceRequestActivity_MembersInjector implements MembersInjector<ServiceRequestActivity> {
  /**
   * The providers are held for the injector's whole life and asked again on every injectMembers
   * call, so whether two activities share an instance depends on how each provider is bound, not
   * on this class.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider;

  /**
   * Private so that instances come only from create, which takes the providers in the same fixed
   * order.
   */
  private ServiceRequestActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceRequestActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider) {
    return new ServiceRequestActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, imageLoaderProvider, schedulersFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Base fields are set before subclass fields, so the activity's own dependencies are written
   * only after the base class's dependencies are in place.
   */
  @Override
  public void injectMembers(ServiceRequestActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and then keeps that
    // result, so the media picker delegate is built only if the activity actually uses it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the three lazy base fields, the fragments injector is resolved immediately, so any
    // failure to build it surfaces during injection rather than later.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // These three are resolved eagerly with get(), so each injectMembers call receives whatever
    // the provider returns at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field the method writes. Because the assignment is direct, the
   * field must stay accessible from this package and keep this name and type.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.service_request.presentation.ServiceRequestActivity.imageLoader")
  public static void injectImageLoader(ServiceRequestActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.service_request.presentation.ServiceRequestActivity.schedulersFactory")
  public static void injectSchedulersFactory(ServiceRequestActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.service_request.presentation.ServiceRequestActivity.viewModelFactory")
  public static void injectViewModelFactory(ServiceRequestActivity instance,
      ViewModelFactory<ServiceRequestViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
