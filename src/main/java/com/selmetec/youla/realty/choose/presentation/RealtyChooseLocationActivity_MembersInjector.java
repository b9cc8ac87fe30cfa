package com.selmetec.youla.realty.choose.presentation;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.realty.choose.domain.RealtyChooseLocationRouter;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills RealtyChooseLocationActivity. The three BaseActivity fields come first, then the router
 * and the view-model factory. Providers are resolved only inside injectMembers.
 */
@QualifierMetadata
@DaggerGenerated
public final class RealtyChooseLocationActivity_MembersInjector implements MembersInjector<RealtyChooseLocationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<RealtyChooseLocationRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider;

  public RealtyChooseLocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RealtyChooseLocationActivity instance) {
    // Fetched right away, unlike the media picker delegate and activity tracker. Those two are
    // wrapped in Lazy and built on first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // The Lazy memoizes, so the first get() creates the delegate and later calls return that same
    // object for this activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Each injection asks the provider again, so a recreated activity gets a new router unless the
    // binding is scoped.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<RealtyChooseLocationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<RealtyChooseLocationRouter> routerProvider,
      Provider<ViewModelFactory<RealtyChooseLocationViewModel>> viewModelFactoryProvider) {
    return new RealtyChooseLocationActivity_MembersInjector(dispatchingFragmentsInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, which requires router to be non-private and in this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity.router")
  public static void injectRouter(RealtyChooseLocationActivity instance,
      RealtyChooseLocationRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity.viewModelFactory")
  public static void injectViewModelFactory(RealtyChooseLocationActivity instance,
      ViewModelFactory<RealtyChooseLocationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
