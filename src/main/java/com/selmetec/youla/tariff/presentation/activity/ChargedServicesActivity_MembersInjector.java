/*
 * Fills the injected fields of a ChargedServicesActivity from ten providers held by one injector.
 * create stores the providers, and each injectMembers call writes the fields in a fixed order. It
 * first sets the four base-activity fields through BaseActivity_MembersInjector, then the six
 * fields of this activity through the static inject methods below. Three base fields receive
 * DoubleCheck lazies, so their providers run only on first use; the other seven providers are
 * called during injection itself. The static inject methods are single field assignments that can
 * also be called on their own.
 */
package com.selmetec.youla.tariff.presentation.activity;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper;
import com.selmetec.youla.payment_services.presentation.viewmodels.OnboardingFeaturesViewModel;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.tariff.domain.router.ChargedServicesListRouter;
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChargedServicesActivity_MembersInjector implements MembersInjector<ChargedServicesActivity> {
  /**
   * Read through DoubleCheck.lazy in injectMembers; the Lazy it yields caches the first value
   * obtained from this provider.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Called directly during injection, so the base activity gets the injector object itself rather
   * than a deferred wrapper.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Supplies the view model instance itself. Its factory arrives separately from
   * onboardingFeaturesViewModelFactoryProvider, and both are injected.
   */
  private final Provider<OnboardingFeaturesViewModel> onboardingFeaturesViewModelProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider;

  /**
   * These providers of ViewModelFactory objects are typed by the view model they create, so
   * swapping the two factory fields would fail to compile.
   */
  private final Provider<ViewModelFactory<TariffViewModel>> tariffViewModelFactoryProvider;

  private final Provider<ViewModelFactory<OnboardingFeaturesViewModel>> onboardingFeaturesViewModelFactoryProvider;

  private final Provider<ChargedServicesListRouter> chargedServicesRouterProvider;

  /**
   * Private: instances come only from create, which forwards the ten providers in the same order
   * they are stored.
   */
  private ChargedServicesActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OnboardingFeaturesViewModel> onboardingFeaturesViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider,
      Provider<ViewModelFactory<TariffViewModel>> tariffViewModelFactoryProvider,
      Provider<ViewModelFactory<OnboardingFeaturesViewModel>> onboardingFeaturesViewModelFactoryProvider,
      Provider<ChargedServicesListRouter> chargedServicesRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.onboardingFeaturesViewModelProvider = onboardingFeaturesViewModelProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.editTariffActivityResultMapperProvider = editTariffActivityResultMapperProvider;
    this.tariffViewModelFactoryProvider = tariffViewModelFactoryProvider;
    this.onboardingFeaturesViewModelFactoryProvider = onboardingFeaturesViewModelFactoryProvider;
    this.chargedServicesRouterProvider = chargedServicesRouterProvider;
  }

  @Override
  public void injectMembers(ChargedServicesActivity instance) {
    // Base-activity fields are written before this activity's own ones. DoubleCheck.lazy defers
    // the provider call until the field's Lazy is first read.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike its neighbours, this provider runs now, so any failure it throws surfaces during
    // injection instead of on first use.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Each remaining provider is called once per injectMembers call and its value is stored
    // directly, in the same order as the constructor parameters.
    injectOnboardingFeaturesViewModel(instance, onboardingFeaturesViewModelProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectEditTariffActivityResultMapper(instance, editTariffActivityResultMapperProvider.get());
    injectTariffViewModelFactory(instance, tariffViewModelFactoryProvider.get());
    injectOnboardingFeaturesViewModelFactory(instance, onboardingFeaturesViewModelFactoryProvider.get());
    injectChargedServicesRouter(instance, chargedServicesRouterProvider.get());
  }

  /**
   * Entry point for the injector. It returns the injector typed as MembersInjector, so callers
   * depend only on injectMembers, while the static inject methods stay reachable by class name.
   */
  public static MembersInjector<ChargedServicesActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<OnboardingFeaturesViewModel> onboardingFeaturesViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<EditTariffActivityResultMapper> editTariffActivityResultMapperProvider,
      Provider<ViewModelFactory<TariffViewModel>> tariffViewModelFactoryProvider,
      Provider<ViewModelFactory<OnboardingFeaturesViewModel>> onboardingFeaturesViewModelFactoryProvider,
      Provider<ChargedServicesListRouter> chargedServicesRouterProvider) {
    return new ChargedServicesActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, onboardingFeaturesViewModelProvider, schedulersFactoryProvider, editTariffActivityResultMapperProvider, tariffViewModelFactoryProvider, onboardingFeaturesViewModelFactoryProvider, chargedServicesRouterProvider);
  }

  /**
   * Plain field write with no null check. Because the assignment is direct, the target field must
   * stay accessible from this package; the annotation records its fully qualified name.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.chargedServicesRouter")
  public static void injectChargedServicesRouter(
      ChargedServicesActivity instance, ChargedServicesListRouter chargedServicesRouter) {
    instance.chargedServicesRouter = chargedServicesRouter;
  }

  /**
   * Sets the mapper field with no wrapping; whatever the provider returned at injection time is
   * the value the activity keeps.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.editTariffActivityResultMapper")
  public static void injectEditTariffActivityResultMapper(
      ChargedServicesActivity instance, EditTariffActivityResultMapper editTariffActivityResultMapper) {
    instance.editTariffActivityResultMapper = editTariffActivityResultMapper;
  }

  /**
   * Stores the view model object itself, which injectMembers fills before any of the factory
   * fields.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.onboardingFeaturesViewModel")
  public static void injectOnboardingFeaturesViewModel(
      ChargedServicesActivity instance, OnboardingFeaturesViewModel onboardingFeaturesViewModel) {
    instance.onboardingFeaturesViewModel = onboardingFeaturesViewModel;
  }

  /**
   * Sets the factory for the onboarding view model, kept apart from the view model instance
   * injected earlier in injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.onboardingFeaturesViewModelFactory")
  public static void injectOnboardingFeaturesViewModelFactory(
      ChargedServicesActivity instance,
      ViewModelFactory<OnboardingFeaturesViewModel> onboardingFeaturesViewModelFactory) {
    instance.onboardingFeaturesViewModelFactory = onboardingFeaturesViewModelFactory;
  }

  /**
   * Assigns the schedulers factory; injectMembers calls this right after the view model and before
   * the result mapper.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.schedulersFactory")
  public static void injectSchedulersFactory(
      ChargedServicesActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Assigns the tariff view model factory. Like the other setters here, it overwrites any earlier
   * value if injection runs twice on the same activity.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity.tariffViewModelFactory")
  public static void injectTariffViewModelFactory(
      ChargedServicesActivity instance,
      ViewModelFactory<TariffViewModel> tariffViewModelFactory) {
    instance.tariffViewModelFactory = tariffViewModelFactory;
  }
}
