/*
 * Fills the injectable fields of a FilterPickCategoryActivity from six providers captured at
 * construction. injectMembers runs in two phases: BaseActivity_MembersInjector first writes the
 * dispatching fragment injector and two Lazy-wrapped base dependencies, then this class writes the
 * router, view-model factory and bundle factory declared on the activity itself. Lazy fields defer
 * their provider until first use, while the rest are resolved during injection. The static
 * per-field methods are what injectMembers calls, and each just stores its argument into one
 * field.
 */
package com.selmetec.youla.filters.presentation.activity;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.domain.router.FilterPickCategoryRouter;
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.utils.BundleFactory;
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
public final class FilterPickCategoryActivity_MembersInjector implements MembersInjector<FilterPickCategoryActivity> {
  /**
   * One provider per injected field; none is read in the constructor, so nothing is resolved until
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<FilterPickCategoryRouter> routerProvider;

  private final Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  public FilterPickCategoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<FilterPickCategoryRouter> routerProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
  }

  @Override
  public void injectMembers(FilterPickCategoryActivity instance) {
    // Base-class fields are written before the subclass's own, matching the order the activity's
    // class hierarchy declares them.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Wrapped with DoubleCheck.lazy, so the delegate is created only when the activity first calls
    // get() on it, and at most once per wrapper.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Last of six steps; if an earlier provider throws, this field is never assigned.
    injectBundleFactory(instance, bundleFactoryProvider.get());
  }

  public static MembersInjector<FilterPickCategoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<FilterPickCategoryRouter> routerProvider,
      Provider<ViewModelFactory<FilterPickCategoryViewModel>> viewModelFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider) {
    // Static factory that forwards to the constructor with the same six providers in the same
    // order.
    return new FilterPickCategoryActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, routerProvider, viewModelFactoryProvider, bundleFactoryProvider);
  }

  /**
   * The static injectors appear in alphabetical order of field name, not injection order; the
   * order that matters is fixed only in injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.activity.FilterPickCategoryActivity.bundleFactory")
  public static void injectBundleFactory(FilterPickCategoryActivity instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  /**
   * Writes the field without any null check, so whatever the provider returned, null included, is
   * stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.activity.FilterPickCategoryActivity.router")
  public static void injectRouter(FilterPickCategoryActivity instance,
      FilterPickCategoryRouter router) {
    instance.router = router;
  }

  /**
   * The annotation value must match the field's fully qualified name for the injection metadata to
   * point at the right member.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.activity.FilterPickCategoryActivity.viewModelFactory")
  public static void injectViewModelFactory(FilterPickCategoryActivity instance,
      ViewModelFactory<FilterPickCategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
