/*
 * Fills the dependency fields of a FlagsSetListActivity for Dagger. The static create method takes
 * one provider per dependency, the instance keeps them, and injectMembers pulls values from them
 * and writes them into the activity. The four fields declared by the base activity are set first,
 * through BaseActivity_MembersInjector, and three of them are wrapped with DoubleCheck.lazy so
 * they resolve on first use. The six fields of FlagsSetListActivity itself are then set through
 * the static inject methods below.
 */
package com.selmetec.youla.features.debug_menu.flags;

import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.provider.ThemeStorage;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The class holds only its ten providers, so one instance can inject any number of activities.
 * Each injectMembers call asks the providers again, and whether that yields a shared or a new
 * object depends on how each provider was bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class FlagsSetListActivity_MembersInjector implements MembersInjector<FlagsSetListActivity> {
  /**
   * The media picker delegate is wrapped in DoubleCheck.lazy at injection time, so it is only
   * built when the activity first asks the Lazy for it, and that Lazy then reuses it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * This provider is resolved eagerly with get(), unlike the three lazy base-class dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private final Provider<ThemeStorage> themeStorageProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  /**
   * The constructor is private so that construction goes through create. The arguments are stored
   * unchanged, in the order create passes them.
   */
  private FlagsSetListActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<ThemeStorage> themeStorageProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationNoticeOverlayProvider = recommendationNoticeOverlayProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.themeStorageProvider = themeStorageProvider;
    this.appRouterProvider = appRouterProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  /**
   * Both this method and the constructor store the providers without null checks, so a null
   * provider only fails later, with a NullPointerException inside injectMembers.
   */
  public static MembersInjector<FlagsSetListActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationNoticeOverlayProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<ThemeStorage> themeStorageProvider, Provider<AppRouter> appRouterProvider,
      Provider<AppAlertManager> appAlertManagerProvider) {
    return new FlagsSetListActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationNoticeOverlayProvider, pushInteractorProvider, schedulersFactoryProvider, authStatusProviderProvider, themeStorageProvider, appRouterProvider, appAlertManagerProvider);
  }

  @Override
  public void injectMembers(FlagsSetListActivity instance) {
    // Each DoubleCheck.lazy call builds a fresh Lazy for this activity, so the memoised value
    // belongs to that activity and is not shared with other activities.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationNoticeOverlayProvider));
    // From here on each provider is called immediately, so all six of these dependencies are
    // created or fetched during injection. An exception from any provider leaves the fields after
    // it unset.
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAuthStatusProvider(instance, authStatusProviderProvider.get());
    injectThemeStorage(instance, themeStorageProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectAppAlertManager(instance, appAlertManagerProvider.get());
  }

  /**
   * The method is static and assigns the activity's field directly, so that field must be visible
   * from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.pushInteractor")
  public static void injectPushInteractor(FlagsSetListActivity instance,
      PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.schedulersFactory")
  public static void injectSchedulersFactory(FlagsSetListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.authStatusProvider")
  public static void injectAuthStatusProvider(FlagsSetListActivity instance,
      AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  /**
   * The parameter is named nightThemeStorage, but its value is stored in themeStorage unchanged.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.themeStorage")
  public static void injectThemeStorage(FlagsSetListActivity instance,
      ThemeStorage nightThemeStorage) {
    instance.themeStorage = nightThemeStorage;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.appRouter")
  public static void injectAppRouter(FlagsSetListActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity.appAlertManager")
  public static void injectAppAlertManager(FlagsSetListActivity instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }
}
