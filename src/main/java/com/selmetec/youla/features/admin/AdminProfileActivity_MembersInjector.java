/*
 * Fills the injectable fields of AdminProfileActivity. create() stores six providers.
 * injectMembers first sets the fields inherited from BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own supportLinkProvider and supportHelper.
 * Three base-class dependencies are wrapped with DoubleCheck.lazy, so each is resolved on first
 * use and then reused; the fragment injector and both support dependencies are fetched at once.
 * The static inject methods each write one field and can be called on their own.
 */
package com.selmetec.youla.features.admin;

import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.support.api.SupportHelper;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminProfileActivity_MembersInjector implements MembersInjector<AdminProfileActivity> {
  // The first four providers serve BaseActivity fields; the last two serve fields declared on
  // AdminProfileActivity.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private AdminProfileActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  public static MembersInjector<AdminProfileActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new AdminProfileActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, supportLinkProviderProvider, supportHelperProvider);
  }

  @Override
  public void injectMembers(AdminProfileActivity instance) {
    // DoubleCheck.lazy waits to call the provider until the Lazy is first read, then returns the
    // same object on later reads. The media picker delegate is therefore built only if the
    // activity uses it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike its neighbours, this is resolved at once, so the fragment injector exists as soon as
    // injection finishes.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are set after the base ones. Both use get(), so both support
    // objects exist when injection ends and are ready for the click handlers wired in onCreate.
    injectSupportLinkProvider(instance, supportLinkProviderProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
  }

  // InjectedFieldSignature records the fully qualified name of the field this method writes. The
  // field is package-private, so this assignment only compiles from the same package.
  @InjectedFieldSignature("com.selmetec.youla.features.admin.AdminProfileActivity.supportLinkProvider")
  public static void injectSupportLinkProvider(AdminProfileActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.admin.AdminProfileActivity.supportHelper")
  public static void injectSupportHelper(AdminProfileActivity instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }
}
