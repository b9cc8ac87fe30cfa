/*
 * Fills a FlagsSetListActivity's injectable fields from ten providers. injectMembers first sets
 * the fields declared by the base activity layers, through BaseActivity_MembersInjector and
 * YActivity_MembersInjector, and then the activity's own six fields, through the static inject
 * methods below. The providers are stored at construction, either directly or via create, and
 * get() is called on them only when injectMembers runs, so each injection asks every directly used
 * provider again. The media picker delegate and the activity tracker are handed over as Lazy
 * wrappers and are not resolved until the activity first asks for them.
 */
package com.selmetec.youla.activities.debug;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.base.push.domain.interactor.PushInteractor;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.interfaces.ui.ThemeStorage;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlagsSetListActivity_MembersInjector implements MembersInjector<FlagsSetListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegate;

  private final Provider<ActivityTrackerImpl> activityTracker;

  private final Provider<LoginIntentFactory> loginIntentFactory;

  private final Provider<PushInteractor> pushInteractor;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<ThemeStorage> themeStorage;

  private final Provider<AppRouter> appRouter;

  private final Provider<AppAlertManager> appAlertManager;

  /**
   * Only stores the providers and calls no get() here, so every dependency is resolved later,
   * inside injectMembers.
   */
  public FlagsSetListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<LoginIntentFactory> loginIntentFactory,
      Provider<PushInteractor> pushInteractor,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ThemeStorage> themeStorage,
      Provider<AppRouter> appRouter,
      Provider<AppAlertManager> appAlertManager) {
    this.dispatchingFragmentsInjector = dispatchingFragmentsInjector;
    this.mediaPickerDelegate = mediaPickerDelegate;
    this.activityTracker = activityTracker;
    this.loginIntentFactory = loginIntentFactory;
    this.pushInteractor = pushInteractor;
    this.schedulersFactory = schedulersFactory;
    this.authStatusProvider = authStatusProvider;
    this.themeStorage = themeStorage;
    this.appRouter = appRouter;
    this.appAlertManager = appAlertManager;
  }

  @Override
  public void injectMembers(FlagsSetListActivity instance) {
    // Base-class fields are set first, going from BaseActivity to YActivity and then to this
    // activity's own fields, so each layer's fields are filled before the next layer's.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjector.get());
    // DoubleCheck.lazy makes the delegate on the first Lazy.get() and returns that same instance
    // afterwards, so the activity keeps only the wrapper and pays for creation when the delegate
    // is first used.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegate));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTracker));
    // loginIntentFactory belongs to the YActivity layer, so it is set through that class's
    // injector rather than through a method in this class.
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactory.get());
    injectPushInteractor(instance, pushInteractor.get());
    injectSchedulersFactory(instance, schedulersFactory.get());
    injectAuthStatusProvider(instance, authStatusProvider.get());
    // The ThemeStorage provider feeds the field named nightThemeStorage, so renaming the field
    // means changing the matching inject method and its signature annotation.
    injectNightThemeStorage(instance, themeStorage.get());
    injectAppRouter(instance, appRouter.get());
    // The AppAlertManager instance is stored in the field named appAlertConfig, which is a
    // different name from the provider's.
    injectAppAlertConfig(instance, appAlertManager.get());
  }

  /**
   * Takes the same ten providers as the constructor, in the same positions. All ten types differ,
   * so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<FlagsSetListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjector,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegate,
      Provider<ActivityTrackerImpl> activityTracker,
      Provider<LoginIntentFactory> loginIntentFactory,
      Provider<PushInteractor> pushInteractor,
      Provider<SchedulersFactory> schedulersFactory,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<ThemeStorage> themeStorage,
      Provider<AppRouter> appRouter,
      Provider<AppAlertManager> appAlertManager) {
    return new FlagsSetListActivity_MembersInjector(dispatchingFragmentsInjector, mediaPickerDelegate, activityTracker, loginIntentFactory, pushInteractor, schedulersFactory, authStatusProvider, themeStorage, appRouter, appAlertManager);
  }

  /**
   * Each static injector assigns one field directly, so the target field must be reachable from
   * this package; the annotation records that field's full name.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.pushInteractor")
  public static void injectPushInteractor(FlagsSetListActivity instance, PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.schedulersFactory")
  public static void injectSchedulersFactory(FlagsSetListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.authStatusProvider")
  public static void injectAuthStatusProvider(FlagsSetListActivity instance,
      AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.nightThemeStorage")
  public static void injectNightThemeStorage(FlagsSetListActivity instance,
      ThemeStorage nightThemeStorage) {
    instance.nightThemeStorage = nightThemeStorage;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.appRouter")
  public static void injectAppRouter(FlagsSetListActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.debug.FlagsSetListActivity.appAlertConfig")
  public static void injectAppAlertConfig(FlagsSetListActivity instance,
      AppAlertManager appAlertConfig) {
    instance.appAlertConfig = appAlertConfig;
  }
}
