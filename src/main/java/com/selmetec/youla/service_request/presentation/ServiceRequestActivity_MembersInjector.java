/*
 * Injects a ServiceRequestActivity in two layers. First come the fields inherited from its base
 * activity, set through BaseActivity_MembersInjector's static setters. Then come the activity's
 * own image loader, schedulers factory and view-model factory. Six providers are captured once at
 * construction, and injectMembers reads them in that order each time an activity is injected. The
 * media picker delegate and the activity tracker are wrapped with DoubleCheck.lazy. Their
 * providers are not called during injection but on the first get() of the Lazy, and that value is
 * then kept for that activity.
 */
package com.selmetec.youla.service_request.presentation;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ServiceRequestActivity_MembersInjector implements MembersInjector<ServiceRequestActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Its type argument selects the ViewModelFactory binding for ServiceRequestViewModel; a binding
   * for another view model type does not satisfy it.
   */
  private final Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider;

  public ServiceRequestActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServiceRequestActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<ServiceRequestViewModel>> viewModelFactoryProvider) {
    return new ServiceRequestActivity_MembersInjector(androidInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, imageLoaderProvider, schedulersFactoryProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(ServiceRequestActivity instance) {
    // Base-class fields are set before the activity's own; the fragment injector is fetched
    // eagerly, so its provider runs on every injection.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy defers the provider until first use and then returns the same delegate on
    // later calls, so a picker that is never used is never created.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // These three are resolved eagerly, so each must be obtainable from the graph at injection
    // time; a failure here leaves the fields injected earlier already set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.service_request.presentation.ServiceRequestActivity.imageLoader")
  public static void injectImageLoader(ServiceRequestActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.service_request.presentation.ServiceRequestActivity.schedulersFactory")
  public static void injectSchedulersFactory(ServiceRequestActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.service_request.presentation.ServiceRequestActivity.viewModelFactory")
  public static void injectViewModelFactory(ServiceRequestActivity instance,
      ViewModelFactory<ServiceRequestViewModel> viewModelFactory) {
    // Plain field write, so the field stays null until injectMembers or this setter has run for
    // the instance.
    instance.viewModelFactory = viewModelFactory;
  }
}
