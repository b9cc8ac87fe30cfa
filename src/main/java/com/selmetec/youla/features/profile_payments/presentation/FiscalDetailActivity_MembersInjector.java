/*
 * Fills the injectable fields of a FiscalDetailActivity from seven providers captured by create().
 * injectMembers first sets the fields inherited from the base activity through
 * BaseActivity_MembersInjector's static helpers, then the activity's own analytics, web view
 * client and night theme fields through the static inject methods below. Three inherited fields
 * get DoubleCheck.lazy wrappers, so their providers run only when the activity first asks for the
 * value; the other four providers are called during injection itself. The static inject methods
 * write straight to the fields, so those fields cannot be private.
 */
package com.selmetec.youla.features.profile_payments.presentation;

import com.selmetec.youla.features.profile_payments.domain.OperationsAnalytics;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FiscalDetailActivity_MembersInjector implements MembersInjector<FiscalDetailActivity> {
  /**
   * The seven providers are held for the injector's lifetime and reused on every injectMembers
   * call, so one injector can fill several activity instances.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<OperationsAnalytics> analyticsHelperProvider;

  private final Provider<WebViewClientProvider> webViewClientProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private FiscalDetailActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OperationsAnalytics> analyticsHelperProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
  }

  /**
   * This is the only way to obtain an instance, since the constructor is private; the result is
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<FiscalDetailActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OperationsAnalytics> analyticsHelperProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider) {
    return new FiscalDetailActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, analyticsHelperProvider, webViewClientProvider, nightThemeWebViewDelegateProvider);
  }

  @Override
  public void injectMembers(FiscalDetailActivity instance) {
    // DoubleCheck.lazy creates a fresh Lazy on each injection: the wrapped provider is called at
    // most once, on the first get() of that Lazy, and the result is cached for this activity only.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike its neighbours, the dispatching injector is resolved eagerly, so its provider runs
    // during injection.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set after the inherited ones; each of the three providers is
    // called once here and its value is stored without a null check.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectWebViewClientProvider(instance, webViewClientProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.FiscalDetailActivity.analyticsHelper")
  public static void injectAnalyticsHelper(FiscalDetailActivity instance,
      OperationsAnalytics analyticsHelper) {
    // A plain field write; calling this twice simply overwrites the earlier helper.
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.FiscalDetailActivity.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(FiscalDetailActivity instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.profile_payments.presentation.FiscalDetailActivity.webViewClientProvider")
  public static void injectWebViewClientProvider(FiscalDetailActivity instance,
      WebViewClientProvider webViewClientProvider) {
    instance.webViewClientProvider = webViewClientProvider;
  }
}
