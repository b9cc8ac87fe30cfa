/*
 * Fills an AuthActivity's injected fields from Dagger providers. The media picker delegate and
 * activity tracker are wrapped with DoubleCheck.lazy, so each is taken from its provider only when
 * first asked for and then reused. The other four values are taken from their providers right away
 * on every injectMembers call. The constructor only stores providers, so nothing is built until
 * injection.
 */
package com.selmetec.youla.activities.auth;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.activities.YActivity_MembersInjector;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects AuthActivity: the BaseActivity and YActivity fields first, then its own two fields, written
 * straight into them (so they cannot be private).
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * The six providers are kept in the same order as the parameters of create and the constructor.
   * No get call is made until injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<AppInitInteractor> appInitInteractorProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.appInitInteractorProvider = appInitInteractorProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The steps run one after another, so a provider that throws leaves every later field unset,
    // including both of AuthActivity's own fields.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // Only the Lazy wrapper is stored here. The delegate itself is created on first use, not
    // during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    YActivity_MembersInjector.injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // These two are fetched eagerly on each injection. Whether repeated injections share one
    // instance depends on how their providers are scoped.
    injectAppInitInteractor(instance, appInitInteractorProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
  }

  /**
   * Returns a new injector for each call. Providers are stored as given, so a null provider only
   * shows up when injectMembers calls get on it.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<AppInitInteractor> appInitInteractorProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new AuthActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, loginIntentFactoryProvider, appInitInteractorProvider, abConfigProviderProvider);
  }

  /**
   * The signature string names the exact field this setter writes, so it must match the field's
   * name if the field is renamed.
   */
  @InjectedFieldSignature("com.selmetec.youla.activities.auth.AuthActivity.appInitInteractor")
  public static void injectAppInitInteractor(AuthActivity instance, AppInitInteractor appInitInteractor) {
    instance.appInitInteractor = appInitInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.auth.AuthActivity.abConfigProvider")
  public static void injectAbConfigProvider(AuthActivity instance, AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
