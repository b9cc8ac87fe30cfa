/*
 * Fills the injected fields of VkLinkingActivity. injectMembers first sets four base-activity
 * fields through BaseActivity_MembersInjector, then sets the activity's own viewModelFactory and
 * router. Three of the base dependencies are wrapped with DoubleCheck.lazy, so each is created on
 * first use and then reused. The fragment injector, the view model factory and the router are
 * resolved immediately. The static inject methods can also be called one at a time by code that
 * injects fields separately.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation;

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
public final class VkLinkingActivity_MembersInjector implements MembersInjector<VkLinkingActivity> {
  /**
   * This provider is handed to the base activity as a Lazy, so the media picker delegate is not
   * built until the activity first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * This provider is resolved eagerly in injectMembers, unlike the three lazily wrapped base
   * dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * This provider supplies the factory the activity uses for its VkLinkingViewModel, not the view
   * model itself.
   */
  private final Provider<ViewModelFactory<VkLinkingViewModel>> viewModelFactoryProvider;

  /**
   * This provider supplies VkLinkingRouter, whose factory carries ActivityScope scope metadata. A
   * component that honors that scope returns the same router throughout one activity scope.
   */
  private final Provider<VkLinkingRouter> routerProvider;

  private VkLinkingActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<VkLinkingViewModel>> viewModelFactoryProvider,
      Provider<VkLinkingRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.injectorProvider = injectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VkLinkingActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<VkLinkingViewModel>> viewModelFactoryProvider,
      Provider<VkLinkingRouter> routerProvider) {
    return new VkLinkingActivity_MembersInjector(androidMediaPickerDelegateProvider, injectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(VkLinkingActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // caches the result with double-checked locking. A new Lazy is made for each injected
    // activity, so two activities share a value only if the provider itself returns a shared one.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The dispatching fragment injector is passed as a plain object, so it is resolved here before
    // the activity's own fields are set.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, injectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are assigned after all base-activity fields are set. Both
    // assignments write fields directly, so those fields must stay visible from this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation records, by fully qualified name, which field of VkLinkingActivity this method
   * writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingActivity.viewModelFactory")
  public static void injectViewModelFactory(VkLinkingActivity instance,
      ViewModelFactory<VkLinkingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This writes the router field directly; a null router passed here is stored as is, with no
   * check.
   */
  @InjectedFieldSignature("com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingActivity.router")
  public static void injectRouter(VkLinkingActivity instance, VkLinkingRouter router) {
    instance.router = router;
  }
}
