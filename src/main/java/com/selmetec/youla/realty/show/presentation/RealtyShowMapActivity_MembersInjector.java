package com.selmetec.youla.realty.show.presentation;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.realty.show.domain.RealtyShowMapRouter;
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
public final class RealtyShowMapActivity_MembersInjector implements MembersInjector<RealtyShowMapActivity> {
  // Providers are held unresolved, and every injectMembers call fetches its values from them
  // again.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<RealtyShowMapRouter> routerProvider;

  private final Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider;

  public RealtyShowMapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RealtyShowMapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<RealtyShowMapRouter> routerProvider,
      Provider<ViewModelFactory<RealtyShowMapViewModel>> viewModelFactoryProvider) {
    return new RealtyShowMapActivity_MembersInjector(dispatchingInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, routerProvider, viewModelFactoryProvider);
  }

  // Base activity fields are filled first, then this class's own fields, following the class
  // hierarchy.
  @Override
  public void injectMembers(RealtyShowMapActivity instance) {
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The media picker delegate and activity tracker are wrapped with DoubleCheck.lazy. Each is
    // resolved only on first use and then reused for this activity instance.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The field is assigned directly, so router must stay non-private and keep this name in
  // RealtyShowMapActivity.
  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity.router")
  public static void injectRouter(RealtyShowMapActivity instance, RealtyShowMapRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity.viewModelFactory")
  public static void injectViewModelFactory(RealtyShowMapActivity instance,
      ViewModelFactory<RealtyShowMapViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
