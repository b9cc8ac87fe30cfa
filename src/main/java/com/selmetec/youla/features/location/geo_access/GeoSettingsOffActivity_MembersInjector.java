/*
 * Fills the dependency fields of a GeoSettingsOffActivity from six providers that create() stores.
 * injectMembers first sets the four BaseActivity fields through BaseActivity_MembersInjector. The
 * media picker delegate, activity tracker and recommendation overlay are set as DoubleCheck
 * lazies, and the fragments injector is set eagerly. Then privacyPolicyTextProvider and
 * permissionsManager are set. GeoSettingsOffActivity reads these two in onCreate and on back
 * press, so injectMembers has to finish before either point is reached.
 */
package com.selmetec.youla.features.location.geo_access;

import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider;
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
public final class GeoSettingsOffActivity_MembersInjector implements MembersInjector<GeoSettingsOffActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix, yet it holds a Provider.
   * injectMembers calls get() on it to obtain the PrivacyPolicyTextProvider itself.
   */
  private final Provider<PrivacyPolicyTextProvider> privacyPolicyTextProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * The constructor is private, so create() is the only entry point. The providers are kept as
   * given and are not called here.
   */
  private GeoSettingsOffActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<PrivacyPolicyTextProvider> privacyPolicyTextProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.privacyPolicyTextProvider = privacyPolicyTextProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Returns a new injector on each call. It holds no activity, so one injector can be reused for
   * every GeoSettingsOffActivity.
   */
  public static MembersInjector<GeoSettingsOffActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<PrivacyPolicyTextProvider> privacyPolicyTextProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new GeoSettingsOffActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, privacyPolicyTextProvider, permissionsManagerProvider);
  }

  /**
   * Stores the argument as passed, with no null check. Because the method is static, another
   * injector can set this single field without building this injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoSettingsOffActivity.permissionsManager")
  public static void injectPermissionsManager(GeoSettingsOffActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.geo_access.GeoSettingsOffActivity.privacyPolicyTextProvider")
  public static void injectPrivacyPolicyTextProvider(GeoSettingsOffActivity instance,
      PrivacyPolicyTextProvider privacyPolicyTextProvider) {
    instance.privacyPolicyTextProvider = privacyPolicyTextProvider;
  }

  /**
   * Each get() below is called once per injection, in order. If one throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(GeoSettingsOffActivity instance) {
    // A fresh Lazy is made for each activity. The provider is not called until the activity first
    // uses the Lazy, and then only once for it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // This value is fetched eagerly, unlike the three lazily wrapped base-class dependencies
    // around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // The privacy text provider is set before the permissions manager. If its get() throws,
    // permissionsManager is never assigned.
    injectPrivacyPolicyTextProvider(instance, privacyPolicyTextProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }
}
