package com.selmetec.youla.choose_product;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills fields of an existing ChooseProductActivity; the first three belong to the base activity,
 * the last four to this class.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseProductActivity_MembersInjector implements MembersInjector<ChooseProductActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> _androidMediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ChooseProductExternalRouter> routerProvider;

  public ChooseProductActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> _androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider, Provider<YExecutors> executorsProvider,
      Provider<ChooseProductExternalRouter> routerProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this._androidMediaPickerDelegateProvider = _androidMediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
  }

  // The seven providers must be passed in the order the fields are declared; the result is typed
  // as the MembersInjector interface.
  public static MembersInjector<ChooseProductActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> _androidMediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ViewModelFactory<ChooseProductViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider, Provider<YExecutors> executorsProvider,
      Provider<ChooseProductExternalRouter> routerProvider) {
    return new ChooseProductActivity_MembersInjector(dispatchingFragmentsInjectorProvider, _androidMediaPickerDelegateProvider, activityTrackerProvider, viewModelFactoryProvider, imageLoaderProvider, executorsProvider, routerProvider);
  }

  @Override
  public void injectMembers(ChooseProductActivity instance) {
    // Base-class members are set before the subclass fields, so they are already in place when
    // those are assigned.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy defers building the media picker delegate and activity tracker until first
    // Lazy.get(), then returns that same instance for this activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(_androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // These four are resolved eagerly at injection time, with one provider call each.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // Assigns the field directly, so the field cannot be private; the annotation names the target
  // field.
  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.viewModelFactory")
  public static void injectViewModelFactory(ChooseProductActivity instance,
      ViewModelFactory<ChooseProductViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.imageLoader")
  public static void injectImageLoader(ChooseProductActivity instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.executors")
  public static void injectExecutors(ChooseProductActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  // The field is typed by interface, so whichever ChooseProductExternalRouter binding exists is
  // what gets assigned.
  @InjectedFieldSignature("com.selmetec.youla.choose_product.ChooseProductActivity.router")
  public static void injectRouter(ChooseProductActivity instance, ChooseProductExternalRouter router) {
    instance.router = router;
  }
}
