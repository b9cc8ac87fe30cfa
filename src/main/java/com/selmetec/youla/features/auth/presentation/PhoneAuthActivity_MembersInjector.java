/*
 * Fills the injected fields of a PhoneAuthActivity from nine providers. injectMembers first sets
 * the four fields inherited from BaseActivity through BaseActivity_MembersInjector. It then sets
 * the five PhoneAuthActivity fields through this class's static inject methods, which assign the
 * fields directly. Three of the base fields receive memoizing Lazy handles, while the dispatching
 * injector and all five own fields are resolved at once. The injector keeps only its providers, so
 * one instance can inject any number of activities, each getting its own Lazy handles.
 */
package com.selmetec.youla.features.auth.presentation;

import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate;
import com.selmetec.youla.auth.navigation.PhoneAuthRouter;
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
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
public final class PhoneAuthActivity_MembersInjector implements MembersInjector<PhoneAuthActivity> {
  /**
   * The first four providers feed BaseActivity fields and the last five feed PhoneAuthActivity
   * fields. All are set once in the constructor.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PhoneAuthRouter> phoneAuthRouterProvider;

  private final Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider;

  private final Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider;

  /**
   * Private, so injectors come only from create. The providers are stored without being called.
   */
  private PhoneAuthActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PhoneAuthRouter> phoneAuthRouterProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.phoneAuthRouterProvider = phoneAuthRouterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authErrorPopupDelegateProvider = authErrorPopupDelegateProvider;
  }

  @Override
  public void injectMembers(PhoneAuthActivity instance) {
    // Superclass fields are set before the subclass's own. For these three, DoubleCheck.lazy wraps
    // the provider, so the dependency is built only when the activity first reads it and is then
    // reused for that activity.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Resolved eagerly, unlike its neighbors, so the dispatching injector exists as soon as
    // injection finishes.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Each own field is resolved now, in the order listed. If a provider throws, the fields set
    // before it keep their values and the rest stay unset.
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectPhoneAuthRouter(instance, phoneAuthRouterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthErrorPopupDelegate(instance, authErrorPopupDelegateProvider.get());
  }

  /**
   * Declared to return the MembersInjector interface, so callers depend only on injectMembers. Its
   * parameters mirror the constructor order.
   */
  public static MembersInjector<PhoneAuthActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PhoneAuthRouter> phoneAuthRouterProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> viewModelFactoryProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    return new PhoneAuthActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, bundleFactoryProvider, permissionsManagerProvider, phoneAuthRouterProvider, viewModelFactoryProvider, authErrorPopupDelegateProvider);
  }

  /**
   * InjectedFieldSignature records which field this method writes. The direct assignment needs the
   * field to be reachable from this package. Being public and static, the method can be called on
   * its own to set only this field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneAuthActivity.authErrorPopupDelegate")
  public static void injectAuthErrorPopupDelegate(PhoneAuthActivity instance,
      AuthErrorPopupDelegate authErrorPopupDelegate) {
    instance.authErrorPopupDelegate = authErrorPopupDelegate;
  }

  /**
   * Overwrites any earlier value, so a second injection replaces the bundle factory.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneAuthActivity.bundleFactory")
  public static void injectBundleFactory(PhoneAuthActivity instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneAuthActivity.permissionsManager")
  public static void injectPermissionsManager(PhoneAuthActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneAuthActivity.phoneAuthRouter")
  public static void injectPhoneAuthRouter(PhoneAuthActivity instance,
      PhoneAuthRouter phoneAuthRouter) {
    instance.phoneAuthRouter = phoneAuthRouter;
  }

  /**
   * The factory stored here is typed to PhoneAuthViewModel. Like the other setters, it assigns the
   * value exactly as given.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.auth.presentation.PhoneAuthActivity.viewModelFactory")
  public static void injectViewModelFactory(PhoneAuthActivity instance,
      ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
