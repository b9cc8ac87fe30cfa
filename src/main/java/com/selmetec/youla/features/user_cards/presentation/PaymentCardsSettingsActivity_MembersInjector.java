/*
 * Injects the fields of an existing PaymentCardsSettingsActivity, both those set through
 * BaseActivity_MembersInjector and the activity's own four fields. injectMembers() first hands the
 * base setters the media picker delegate, the fragments injector, the activity tracker and the
 * tech notice overlay. It then fills the image loader, schedulers factory, view model factory and
 * executors. Three of the base dependencies are wrapped in Dagger Lazy objects so they resolve
 * only on first use, and everything else resolves immediately. The activity must exist before
 * injection, and the four public static setters let code set one field on its own.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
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

@DaggerGenerated
@QualifierMetadata
public final class PaymentCardsSettingsActivity_MembersInjector implements MembersInjector<PaymentCardsSettingsActivity> {
  /**
   * This provider and the next three feed the BaseActivity_MembersInjector setters; the remaining
   * four feed this class's own setters.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<PaymentCardsSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private PaymentCardsSettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PaymentCardsSettingsViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  public static MembersInjector<PaymentCardsSettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PaymentCardsSettingsViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new PaymentCardsSettingsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, imageLoaderProvider, schedulersFactoryProvider, viewModelFactoryProvider, yExecutorsProvider);
  }

  @Override
  public void injectMembers(PaymentCardsSettingsActivity instance) {
    // The base setters run first. DoubleCheck.lazy defers the media picker delegate until first
    // access and caches it, and each injection creates its own Lazy, though the value can still be
    // shared if its binding is scoped.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragments injector is resolved right away, unlike the three Lazy-wrapped base
    // dependencies around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    // The tracker and the overlay are deferred the same way, so a failure in their providers shows
    // up only when the activity first uses them, not during injection.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own four fields are resolved right away in the order loader, schedulers, view
    // model factory, executors. A provider that throws leaves the fields after it unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, yExecutorsProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity.imageLoader")
  public static void injectImageLoader(PaymentCardsSettingsActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity.schedulersFactory")
  public static void injectSchedulersFactory(PaymentCardsSettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(PaymentCardsSettingsActivity instance,
      ViewModelFactory<PaymentCardsSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setters, this assigns directly, so the executors field must be visible to this
   * package and cannot be private.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity.executors")
  public static void injectExecutors(PaymentCardsSettingsActivity instance, YExecutors executors) {
    instance.executors = executors;
  }
}
