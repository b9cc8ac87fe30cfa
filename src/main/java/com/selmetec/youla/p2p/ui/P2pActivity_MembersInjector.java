/*
 * Fills the dependencies of a P2pActivity, covering both the fields it inherits from the base
 * activity and its own seven fields. Eleven providers are stored by create and used only inside
 * injectMembers. That method first hands the four inherited fields to
 * BaseActivity_MembersInjector's static methods, then assigns the seven P2pActivity fields
 * directly. Three of the inherited dependencies are passed as lazy wrappers, so their providers
 * are not asked until the activity first uses them, while the other eight providers are asked
 * right away during injection.
 */
package com.selmetec.youla.p2p.ui;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate;
import com.selmetec.youla.p2p.provider.P2pIntentProvider;
import com.selmetec.youla.p2p.util.P2pPermissionManager;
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
public final class P2pActivity_MembersInjector implements MembersInjector<P2pActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * The only base-activity dependency fetched eagerly; the media picker, tracker and overlay
   * providers around it are wrapped lazily instead.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<P2pIntentProvider> p2pIntentProviderProvider;

  private final Provider<P2pPermissionManager> p2pPermissionManagerProvider;

  private final Provider<P2pRouterDelegate> p2pRouterDelegateProvider;

  private final Provider<ViewModelFactory<P2pViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Parameter order mirrors create and the field list; because each Provider has a distinct type
   * argument, a swapped argument fails to compile rather than wiring the wrong dependency.
   */
  private P2pActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pIntentProvider> p2pIntentProviderProvider,
      Provider<P2pPermissionManager> p2pPermissionManagerProvider,
      Provider<P2pRouterDelegate> p2pRouterDelegateProvider,
      Provider<ViewModelFactory<P2pViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.p2pIntentProviderProvider = p2pIntentProviderProvider;
    this.p2pPermissionManagerProvider = p2pPermissionManagerProvider;
    this.p2pRouterDelegateProvider = p2pRouterDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<P2pActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<P2pIntentProvider> p2pIntentProviderProvider,
      Provider<P2pPermissionManager> p2pPermissionManagerProvider,
      Provider<P2pRouterDelegate> p2pRouterDelegateProvider,
      Provider<ViewModelFactory<P2pViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new P2pActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, imageLoaderProvider, p2pAnalyticsDelegateProvider, p2pIntentProviderProvider, p2pPermissionManagerProvider, p2pRouterDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(P2pActivity instance) {
    // Base-class fields are written before the activity's own, so every inherited dependency is in
    // place by the time the P2pActivity fields are set. DoubleCheck.lazy wraps the provider in a
    // Lazy that calls get only on first use and returns that same value afterwards, so the media
    // picker delegate is not built during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is fetched immediately, so a failure in building it surfaces during
    // injection rather than on first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The tracker and notice overlay follow the same lazy pattern; each call to DoubleCheck.lazy
    // makes a new Lazy, so two activities injected separately each get their own cached value
    // holder.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on each provider is asked once per injectMembers call, in declaration order, and
    // its result is stored directly on the activity.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectP2pAnalyticsDelegate(instance, p2pAnalyticsDelegateProvider.get());
    injectP2pIntentProvider(instance, p2pIntentProviderProvider.get());
    injectP2pPermissionManager(instance, p2pPermissionManagerProvider.get());
    injectP2pRouterDelegate(instance, p2pRouterDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.imageLoader")
  public static void injectImageLoader(P2pActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.p2pAnalyticsDelegate")
  public static void injectP2pAnalyticsDelegate(P2pActivity instance,
      P2pAnalyticsDelegate p2pAnalyticsDelegate) {
    instance.p2pAnalyticsDelegate = p2pAnalyticsDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.p2pIntentProvider")
  public static void injectP2pIntentProvider(P2pActivity instance,
      P2pIntentProvider p2pIntentProvider) {
    instance.p2pIntentProvider = p2pIntentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.p2pPermissionManager")
  public static void injectP2pPermissionManager(P2pActivity instance,
      P2pPermissionManager p2pPermissionManager) {
    instance.p2pPermissionManager = p2pPermissionManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.p2pRouterDelegate")
  public static void injectP2pRouterDelegate(P2pActivity instance,
      P2pRouterDelegate p2pRouterDelegate) {
    instance.p2pRouterDelegate = p2pRouterDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.viewModelFactory")
  public static void injectViewModelFactory(P2pActivity instance,
      ViewModelFactory<P2pViewModel> viewModelFactory) {
    // Only the factory is stored here; no P2pViewModel is created by this injection step.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.ui.P2pActivity.schedulersFactory")
  public static void injectSchedulersFactory(P2pActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
