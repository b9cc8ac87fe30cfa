/*
 * Fills the injectable fields of a FilterActivity from five providers held since construction.
 * injectMembers sets the three fields declared on the base activity through
 * BaseActivity_MembersInjector first, then the router and view-model factory declared on
 * FilterActivity itself, so base-class state is in place before subclass state. Two base
 * dependencies are handed over as Lazy wrappers, so their providers are not consulted until the
 * activity first asks for them. The other three are resolved during each injectMembers call.
 */
package com.selmetec.youla.filters.presentation.activity;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.domain.router.FilterRouter;
import com.selmetec.youla.filters.presentation.view_model.FilterViewModel;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * Kept for the injector's whole life; each injectMembers call draws from these providers again,
   * so one injector can serve many activity instances.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<FilterRouter> routerProvider;

  private final Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider;

  public FilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<FilterRouter> routerProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Resolved eagerly; if this or any later get() throws, fields assigned by earlier lines stay
    // set and the rest stay unset.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy defers the provider call until the activity's first Lazy.get() and then
    // caches that value; a new wrapper is built on every injectMembers call, so each activity
    // keeps its own cache.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface;
   * arguments must follow the constructor's parameter order.
   */
  public static MembersInjector<FilterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<FilterRouter> routerProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider) {
    return new FilterActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so FilterActivity.router must be visible from this package; the
   * annotation names the field this method targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.activity.FilterActivity.router")
  public static void injectRouter(FilterActivity instance, FilterRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.activity.FilterActivity.viewModelFactory")
  public static void injectViewModelFactory(FilterActivity instance,
      ViewModelFactory<FilterViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
