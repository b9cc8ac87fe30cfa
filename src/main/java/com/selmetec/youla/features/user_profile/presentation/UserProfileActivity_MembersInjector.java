/*
 * Fills the injectable fields of a UserProfileActivity from eleven providers that the injector
 * holds from construction onward. create builds the injector with one provider per dependency.
 * injectMembers then handles one activity instance: it first passes four values to
 * BaseActivity_MembersInjector for fields the base class declares, then sets seven fields of
 * UserProfileActivity itself through the static inject methods. Three of the base-class values are
 * wrapped with DoubleCheck.lazy, so they resolve only on first use. The sharer is stored as a
 * provider rather than a sharer. Every other dependency is resolved with get() during injection.
 */
package com.selmetec.youla.features.user_profile.presentation;

import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.user_profile.domain.RecommendedSellerAnalytics;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.user_list.data.BlackListRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  /**
   * Every provider field is final and set once in the constructor, and the injector keeps no other
   * state, so one instance can inject any number of activities.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<AbuseAnalytics> abuseAnalyticsProvider;

  private final Provider<BlackListRepository> blackListRepositoryProvider;

  private final Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<SystemSharer> systemSharerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  /**
   * Private, so instances come only from create; each argument is stored unchanged in the field of
   * the same name.
   */
  private UserProfileActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<BlackListRepository> blackListRepositoryProvider,
      Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SystemSharer> systemSharerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.abuseAnalyticsProvider = abuseAnalyticsProvider;
    this.blackListRepositoryProvider = blackListRepositoryProvider;
    this.recommendedSellerAnalyticsProvider = recommendedSellerAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.systemSharerProvider = systemSharerProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
  }

  /**
   * The only way to obtain an injector. It forwards the eleven providers to the constructor in the
   * same order, so a caller must pass them in this parameter order.
   */
  public static MembersInjector<UserProfileActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<BlackListRepository> blackListRepositoryProvider,
      Provider<RecommendedSellerAnalytics> recommendedSellerAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SystemSharer> systemSharerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    return new UserProfileActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, abuseAnalyticsProvider, blackListRepositoryProvider, recommendedSellerAnalyticsProvider, schedulersFactoryProvider, loginIntentFactoryProvider, systemSharerProvider, currentUserInfoProviderProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() once, on first access, and
    // then returns the cached value, so no media picker delegate is created during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the three lazy neighbours, the dispatching injector is resolved here and the resolved
    // instance is stored.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on the fields belong to UserProfileActivity itself; the base-class fields above
    // are written first.
    injectAbuseAnalytics(instance, abuseAnalyticsProvider.get());
    injectBlackListRepository(instance, blackListRepositoryProvider.get());
    injectRecommendedSellerAnalytics(instance, recommendedSellerAnalyticsProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // The provider itself is passed, not a SystemSharer, so the activity gets a sharer by calling
    // get() when it needs one and none is built during injection.
    injectSystemSharerProvider(instance, systemSharerProvider);
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. The setter assigns the
   * field directly, which requires that field to be visible from this package. It is public static
   * so other code can fill the single field without the whole injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.abuseAnalytics")
  public static void injectAbuseAnalytics(UserProfileActivity instance,
      AbuseAnalytics abuseAnalytics) {
    instance.abuseAnalytics = abuseAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.blackListRepository")
  public static void injectBlackListRepository(UserProfileActivity instance,
      BlackListRepository blackListRepository) {
    instance.blackListRepository = blackListRepository;
  }

  /**
   * The parameter name differs from the field it writes; the value is assigned unchanged.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.recommendedSellerAnalytics")
  public static void injectRecommendedSellerAnalytics(UserProfileActivity instance,
      RecommendedSellerAnalytics rsAnalytics) {
    instance.recommendedSellerAnalytics = rsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.schedulersFactory")
  public static void injectSchedulersFactory(UserProfileActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.loginIntentFactory")
  public static void injectLoginIntentFactory(UserProfileActivity instance,
      LoginIntentFactory loginIntentFactory) {
    instance.loginIntentFactory = loginIntentFactory;
  }

  /**
   * The field is typed javax.inject.Provider, and the dagger.internal.Provider held by this
   * injector is accepted here as that type.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.systemSharerProvider")
  public static void injectSystemSharerProvider(UserProfileActivity instance,
      javax.inject.Provider<SystemSharer> systemSharerProvider) {
    instance.systemSharerProvider = systemSharerProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileActivity.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(UserProfileActivity instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }
}
