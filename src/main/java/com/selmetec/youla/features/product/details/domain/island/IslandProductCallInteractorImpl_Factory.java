/*
 * Supplies IslandProductCallInteractorImpl objects to a Dagger graph from twelve providers, one
 * per constructor argument. create wraps the providers in a factory through the private
 * constructor. get asks each provider for a value only when it is called and passes the twelve
 * results to newInstance, which invokes the constructor with them in the same order. The factory
 * keeps no instance, so every get builds a new interactor; whether its dependencies are shared
 * objects depends on their own bindings. The Context argument is drawn from the
 * application-context qualified binding described on its field.
 */
package com.selmetec.youla.features.product.details.domain.island;

import android.content.Context;

import com.selmetec.youla.analytics.UserContactsAnalytics;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserContactsInteractor;
import com.selmetec.youla.domain.utils.PhoneNumberFormatter;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class IslandProductCallInteractorImpl_Factory implements Factory<IslandProductCallInteractorImpl> {
  /**
   * Each field holds a Provider rather than a value, so building the factory resolves nothing; the
   * repository, like every other dependency here, is fetched anew from its provider on each get.
   */
  private final Provider<IslandProductCachedRepository> repositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckProvider;

  /**
   * Filled from the Context binding qualified with
   * com.selmetec.youla.di.qualifier.ApplicationContext, as the class's qualifier metadata
   * records. An unqualified Context binding in the graph does not satisfy it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<UserContactsInteractor> userContactsInteractorProvider;

  private final Provider<UserContactsAnalytics> userContactsAnalyticsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * The Locale comes from the graph on every get, so the interactor sees whatever that binding
   * yields at build time, not a value fixed when the factory was created.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<IslandProductExternalAnalytics> externalAnalyticsProvider;

  /**
   * Private, which leaves create as the only way to obtain a factory; it just stores the twelve
   * providers and calls none of them.
   */
  private IslandProductCallInteractorImpl_Factory(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckProvider,
      Provider<Context> contextProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<Locale> localeProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.userSuspectCheckProvider = userSuspectCheckProvider;
    this.contextProvider = contextProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.userContactsInteractorProvider = userContactsInteractorProvider;
    this.userContactsAnalyticsProvider = userContactsAnalyticsProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
    this.localeProvider = localeProvider;
    this.externalAnalyticsProvider = externalAnalyticsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order; if one
   * throws, the ones after it are never called and no interactor is created.
   */
  @Override
  public IslandProductCallInteractorImpl get() {
    return newInstance(repositoryProvider.get(), currentUserInfoProvider.get(), loginIntentFactoryProvider.get(), userSuspectCheckProvider.get(), contextProvider.get(), phoneNumberFormatterProvider.get(), userContactsInteractorProvider.get(), userContactsAnalyticsProvider.get(), resourceProvider.get(), abConfigProvider.get(), localeProvider.get(), externalAnalyticsProvider.get());
  }

  /**
   * Static entry point for the component: returns a new factory on each call, with the twelve
   * providers taken positionally in the same order as the constructor parameters.
   */
  public static IslandProductCallInteractorImpl_Factory create(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckProvider,
      Provider<Context> contextProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<Locale> localeProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider) {
    return new IslandProductCallInteractorImpl_Factory(repositoryProvider, currentUserInfoProvider, loginIntentFactoryProvider, userSuspectCheckProvider, contextProvider, phoneNumberFormatterProvider, userContactsInteractorProvider, userContactsAnalyticsProvider, resourceProvider, abConfigProvider, localeProvider, externalAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds the twelve values build the interactor without providers; it
   * forwards them unchanged and in order, so its parameter list has to track the constructor's.
   */
  public static IslandProductCallInteractorImpl newInstance(
      IslandProductCachedRepository repository, CurrentUserInfoProvider currentUserInfoProvider,
      LoginIntentFactory loginIntentFactory, UserSuspectCheckInteractor userSuspectCheck,
      Context context, PhoneNumberFormatter phoneNumberFormatter,
      UserContactsInteractor userContactsInteractor, UserContactsAnalytics userContactsAnalytics,
      ResourceProvider resourceProvider, AbConfigProvider abConfigProvider, Locale locale,
      IslandProductExternalAnalytics externalAnalytics) {
    return new IslandProductCallInteractorImpl(repository, currentUserInfoProvider, loginIntentFactory, userSuspectCheck, context, phoneNumberFormatter, userContactsInteractor, userContactsAnalytics, resourceProvider, abConfigProvider, locale, externalAnalytics);
  }
}
