/*
 * Fills fifteen fields of an already built PaymentWebViewFragment, each from its own Provider
 * passed in through create or the constructor. injectMembers resolves every provider once per call
 * and writes the values in three groups. First comes currentUserInfoProvider through
 * YFragment_MembersInjector, then thirteen values through static setters on
 * WebViewFragment_MembersInjector, and last the class's own safePayAnalytics through
 * injectSafePayAnalytics. The injector only assigns fields on an existing instance and never
 * constructs the fragment.
 */
package com.selmetec.youla.fragments.payment;

import com.selmetec.youla.analitycs.SafePayAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.base.common.action.domain.factory.ActionFacade;
import com.selmetec.youla.fragments.WebViewFragment_MembersInjector;
import com.selmetec.youla.fragments.YFragment_MembersInjector;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.interfaces.ui.NightThemeWebViewDelegate;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.WebViewAnalyticsDelegate;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment> {
  /**
   * Every field holds a Provider, not a value. No get() runs until injectMembers, so a provider
   * that throws fails during injection, not when the injector is built.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  private final Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<YTracker> yTrackerProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  /**
   * This is the only provider whose value goes through this class's own setter; the other fourteen
   * feed the YFragment or WebViewFragment setters.
   */
  private final Provider<SafePayAnalytics> safePayAnalyticsProvider;

  /**
   * Parameters are matched by position from create. Each parameter has a distinct Provider type
   * argument, so swapping two of them fails to compile rather than wiring the wrong dependency.
   */
  public PaymentWebViewFragment_MembersInjector(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider,
      Provider<ActionFacade> actionFacadeProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<YTracker> yTrackerProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.webParamsProvider = webParamsProvider;
    this.webViewAuthInteractorFactoryProvider = webViewAuthInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.oAuthInteractorProvider = oAuthInteractorProvider;
    this.webViewAnalyticsDelegateProvider = webViewAnalyticsDelegateProvider;
    this.actionFacadeProvider = actionFacadeProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
    this.yTrackerProvider = yTrackerProvider;
    this.authTokenProvider = authTokenProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
    this.safePayAnalyticsProvider = safePayAnalyticsProvider;
  }

  /**
   * Static entry point that only forwards the fifteen providers in the same order; it resolves
   * nothing.
   */
  public static MembersInjector<PaymentWebViewFragment> create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider,
      Provider<ActionFacade> actionFacadeProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<YTracker> yTrackerProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<SafePayAnalytics> safePayAnalyticsProvider) {
    return new PaymentWebViewFragment_MembersInjector(currentUserInfoProvider, webParamsProvider, webViewAuthInteractorFactoryProvider, schedulersFactoryProvider, oAuthInteractorProvider, webViewAnalyticsDelegateProvider, actionFacadeProvider, apiUrlProvider, yExecutorsProvider, userCardRepositoryProvider, abConfigProvider, yTrackerProvider, authTokenProvider, nightThemeWebViewDelegateProvider, safePayAnalyticsProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewFragment instance) {
    // Calling YFragment's setter with this instance requires PaymentWebViewFragment to be a
    // YFragment subtype; the inherited fields are written before the class's own field.
    YFragment_MembersInjector.injectCurrentUserInfoProvider(instance, currentUserInfoProvider.get());
    // The following thirteen setters from WebViewFragment_MembersInjector accept this instance.
    // Each provider is asked for its value in turn, so if one throws, the fields assigned before
    // it keep their new values and the rest stay as they were.
    WebViewFragment_MembersInjector.injectWebParamsProvider(instance, webParamsProvider.get());
    WebViewFragment_MembersInjector.injectWebViewAuthFactory(instance, webViewAuthInteractorFactoryProvider.get());
    WebViewFragment_MembersInjector.injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    WebViewFragment_MembersInjector.injectOAuthInteractor(instance, oAuthInteractorProvider.get());
    WebViewFragment_MembersInjector.injectAnalyticsDelegate(instance, webViewAnalyticsDelegateProvider.get());
    WebViewFragment_MembersInjector.injectActionFacade(instance, actionFacadeProvider.get());
    WebViewFragment_MembersInjector.injectApiUrlProvider(instance, apiUrlProvider.get());
    WebViewFragment_MembersInjector.injectExecutors(instance, yExecutorsProvider.get());
    WebViewFragment_MembersInjector.injectUserCardRepository(instance, userCardRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectAbConfigProvider(instance, abConfigProvider.get());
    WebViewFragment_MembersInjector.injectYTracker(instance, yTrackerProvider.get());
    WebViewFragment_MembersInjector.injectAuthTokenProvider(instance, authTokenProvider.get());
    WebViewFragment_MembersInjector.injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
    // Running injectMembers again resolves all fifteen providers anew and overwrites every field,
    // including this one.
    injectSafePayAnalytics(instance, safePayAnalyticsProvider.get());
  }

  /**
   * The annotation records the qualified name of the target field. Because the setter is static
   * and public, it can be called without an injector instance, in the way the other injectors here
   * call YFragment's setter.
   */
  @InjectedFieldSignature("com.selmetec.youla.fragments.payment.PaymentWebViewFragment.safePayAnalytics")
  public static void injectSafePayAnalytics(PaymentWebViewFragment instance,
      SafePayAnalytics safePayAnalytics) {
    // Plain assignment with no null check, so a null argument is stored as is, and the field
    // cannot be private in PaymentWebViewFragment.
    instance.safePayAnalytics = safePayAnalytics;
  }
}
