/*
 * Fills the dependency fields of a PartnerWebViewActivity. Four fields come from the base activity
 * and are set through the base activity injector's static setters, and two belong to this activity
 * and are set through the setters below. The media picker, activity tracker and notice overlay go
 * in as lazy wrappers, while the fragments injector, view model factory and night theme delegate
 * are fetched at once. As in the fragment injector, providers are held, so each injectMembers call
 * resolves them anew.
 */
package com.selmetec.youla.webview.ui.partner;

import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PartnerWebViewActivity_MembersInjector implements MembersInjector<PartnerWebViewActivity> {
  /**
   * Final provider fields, set once by the private constructor and read only inside injectMembers.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<PartnerWebViewViewModel.Factory> viewModelFactoryProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private PartnerWebViewActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PartnerWebViewViewModel.Factory> viewModelFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
  }

  /**
   * Each argument lands in the field of the same name, and all six parameter types differ, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<PartnerWebViewActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<PartnerWebViewViewModel.Factory> viewModelFactoryProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    return new PartnerWebViewActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, viewModelFactoryProvider, nightThemeWebViewDelegateProvider);
  }

  @Override
  public void injectMembers(PartnerWebViewActivity instance) {
    // Each DoubleCheck.lazy wrapper asks its provider only on the first Lazy.get call and then
    // returns the cached result, so these three objects are not created while the activity is
    // being injected.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Fetched immediately, unlike the three lazy neighbours, so a failure in this provider
    // surfaces during injection.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The factory is stored, not a view model: the activity must later call its create method with
    // a SavedStateHandle to get a PartnerWebViewViewModel.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private and visible in this
   * package.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.partner.PartnerWebViewActivity.viewModelFactory")
  public static void injectViewModelFactory(PartnerWebViewActivity instance,
      PartnerWebViewViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.partner.PartnerWebViewActivity.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(PartnerWebViewActivity instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }
}
