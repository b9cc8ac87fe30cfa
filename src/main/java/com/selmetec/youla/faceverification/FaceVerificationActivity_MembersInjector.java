package com.selmetec.youla.faceverification;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
 * Fills the activity's injected fields after the activity is created. Injection must happen before
 * any of these fields is read.
 */
@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationActivity_MembersInjector implements MembersInjector<FaceVerificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider;

  private final Provider<FaceVerificationRouter> routerProvider;

  public FaceVerificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<FaceVerificationRouter> routerProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FaceVerificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<FaceVerificationViewModel>> viewModelFactoryProvider,
      Provider<FaceVerificationRouter> routerProvider) {
    return new FaceVerificationActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, activityTrackerProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(FaceVerificationActivity instance) {
    // Superclass fields are set before the subclass's own fields.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Wrapped in DoubleCheck.lazy, so the media picker delegate is created only on its first
    // get(). The same object is returned afterwards, for this activity instance only.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The activity tracker gets the same lazy, cached treatment.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Resolved eagerly during injection, unlike the two lazy fields above.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The signature names the target field. That field must keep this exact name and stay
   * non-private, since it is assigned directly.
   */
  @InjectedFieldSignature("com.selmetec.youla.faceverification.FaceVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(FaceVerificationActivity instance,
      ViewModelFactory<FaceVerificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.FaceVerificationActivity.router")
  public static void injectRouter(FaceVerificationActivity instance,
      FaceVerificationRouter router) {
    instance.router = router;
  }
}
