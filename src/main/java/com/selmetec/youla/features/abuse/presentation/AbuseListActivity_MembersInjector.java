/*
 * Sets the injected fields of AbuseListActivity from eight providers. First the members declared
 * by BaseActivity are set through its own injector, then the four fields of this activity. create
 * is the only way to build one, and injectMembers must run before onCreate, because onCreate reads
 * imageLoader and abuseAnalytics. Three base members receive DoubleCheck.lazy wrappers; the
 * fragments injector and the four own fields are taken from their providers at once.
 */
package com.selmetec.youla.features.abuse.presentation;

import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.abuse.data.ClaimRepository;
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

/**
 * Holds providers rather than instances, so each injectMembers call asks the providers again.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbuseListActivity_MembersInjector implements MembersInjector<AbuseListActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<AbuseAnalytics> analyticsProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Private so that create is the single entry point; each provider is stored unchanged.
  private AbuseListActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<AbuseAnalytics> analyticsProvider, Provider<ClaimRepository> claimRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentsInjectorProvider = fragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.analyticsProvider = analyticsProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Argument order matches the constructor and is relied on positionally.
  public static MembersInjector<AbuseListActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<AbuseAnalytics> analyticsProvider, Provider<ClaimRepository> claimRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AbuseListActivity_MembersInjector(mediaPickerDelegateProvider, fragmentsInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, analyticsProvider, claimRepositoryProvider, schedulersFactoryProvider, imageLoaderProvider);
  }

  // Base-class members are set first, then this activity's four fields.
  @Override
  public void injectMembers(AbuseListActivity instance) {
    // Each call wraps the provider in a new Lazy, which obtains its value on first use and returns
    // that same value afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Resolved immediately, unlike the three lazily wrapped base members.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // These four are obtained right away, so any failure in creating them occurs during injection
    // rather than at first use.
    injectAbuseAnalytics(instance, analyticsProvider.get());
    injectClaimRepository(instance, claimRepositoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Writes the field directly, which requires the activity field to be visible from this package.
  // The annotation records the exact field being set.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseListActivity.abuseAnalytics")
  public static void injectAbuseAnalytics(AbuseListActivity instance, AbuseAnalytics abuseAnalytics) {
    instance.abuseAnalytics = abuseAnalytics;
  }

  // Same direct field write as above, for the repository that onStart uses.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseListActivity.claimRepository")
  public static void injectClaimRepository(AbuseListActivity instance,
      ClaimRepository claimRepository) {
    instance.claimRepository = claimRepository;
  }

  // Sets the scheduler source used by onStart to choose background and main threads.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseListActivity.schedulersFactory")
  public static void injectSchedulersFactory(AbuseListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Sets the image loader that onCreate passes into AbuseReasonsAdapter.
  @InjectedFieldSignature("com.selmetec.youla.features.abuse.presentation.AbuseListActivity.imageLoader")
  public static void injectImageLoader(AbuseListActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
