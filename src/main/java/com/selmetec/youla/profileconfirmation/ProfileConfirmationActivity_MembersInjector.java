/*
 * Populates a ProfileConfirmationActivity with eight dependencies. Four of them belong to the
 * activity's base type and are written through BaseActivity_MembersInjector. Three of those four
 * arrive as lazy wrappers: the media picker delegate, the activity tracker and the notice overlay.
 * The remaining four are resolved from their providers and assigned by this class's static inject
 * methods: the view model factory, router, executors and support link provider. create only stores
 * the providers, and all work happens when injectMembers is called with an activity.
 */
package com.selmetec.youla.profileconfirmation;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationActivity_MembersInjector implements MembersInjector<ProfileConfirmationActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Unlike the other three base-type providers, this one is resolved during injection itself
   * rather than wrapped in a lazy holder.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ViewModelFactory<ProfileConfirmationViewModel>> viewModelFactoryProvider;

  private final Provider<ProfileConfirmationRouter> routerProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  /**
   * Stores all eight providers unchecked; nothing is resolved until injectMembers runs.
   */
  private ProfileConfirmationActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<ProfileConfirmationViewModel>> viewModelFactoryProvider,
      Provider<ProfileConfirmationRouter> routerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
  }

  public static MembersInjector<ProfileConfirmationActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<ProfileConfirmationViewModel>> viewModelFactoryProvider,
      Provider<ProfileConfirmationRouter> routerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider) {
    return new ProfileConfirmationActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider, routerProvider, yExecutorsProvider, supportLinkProviderProvider);
  }

  /**
   * Base-type fields are written before the activity's own fields. Providers are asked again on
   * every call, so injecting twice may replace fields with new objects unless a provider returns a
   * shared instance.
   */
  @Override
  public void injectMembers(ProfileConfirmationActivity instance) {
    // Each DoubleCheck.lazy call creates a new Lazy holder. Within one holder the provider runs at
    // most once and its value is cached.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // These four values are read eagerly, in this order. If one provider throws, the earlier
    // fields are already set, including the lazy base fields, and the later ones remain unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
    injectSupportLinkProvider(instance, supportLinkProviderProvider.get());
  }

  /**
   * Assigns the activity's router field directly, so that field must be visible inside this
   * package. The annotation names the field being written.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity.router")
  public static void injectRouter(ProfileConfirmationActivity instance,
      ProfileConfirmationRouter router) {
    instance.router = router;
  }

  /**
   * Writes the support link provider field. The annotation records the field's full name for the
   * injection tooling.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity.supportLinkProvider")
  public static void injectSupportLinkProvider(ProfileConfirmationActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  /**
   * Writes the factory the activity uses to obtain its ProfileConfirmationViewModel. No null check
   * is made on the value.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity.viewModelFactory")
  public static void injectViewModelFactory(ProfileConfirmationActivity instance,
      ViewModelFactory<ProfileConfirmationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the executors field directly from the resolved value.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity.yExecutors")
  public static void injectYExecutors(ProfileConfirmationActivity instance,
      YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
