/*
 * Fills the dependency fields of a WebViewFragment from eleven providers captured when this
 * injector is built. injectMembers first gives the base fragment its media picker as a lazy
 * wrapper, then takes one object from each remaining provider and assigns it through a static
 * setter, one setter per field. The setters are public and static, so other injection code can set
 * a single field without building this injector. Providers are held instead of values, so each
 * injectMembers call asks them again, and whether it gets a shared or a fresh object depends on
 * how each provider is bound.
 */
package com.selmetec.youla.webview.ui;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Every field is final and is set once by the constructor, and nothing is resolved from it until
   * injectMembers runs.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<AuthTokenProvider> authTokenProviderProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private final Provider<WebViewAnalyticsDelegate> webViewAnalyticsProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  /**
   * Private, so instances come only through create.
   */
  private WebViewFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<ActionFacade> actionFacadeProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewAnalyticsDelegate> webViewAnalyticsProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.webParamsProvider = webParamsProvider;
    this.webViewAuthInteractorFactoryProvider = webViewAuthInteractorFactoryProvider;
    this.actionFacadeProvider = actionFacadeProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.executorsProvider = executorsProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.authTokenProviderProvider = authTokenProviderProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
    this.webViewAnalyticsProvider = webViewAnalyticsProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
  }

  /**
   * Each argument lands in the field of the same name, and all eleven parameter types differ, so
   * swapping two arguments fails to compile instead of misrouting a dependency.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthInteractorFactoryProvider,
      Provider<ActionFacade> actionFacadeProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<YExecutors> executorsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewAnalyticsDelegate> webViewAnalyticsProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider) {
    return new WebViewFragment_MembersInjector(androidMediaPickerDelegateProvider, webParamsProvider, webViewAuthInteractorFactoryProvider, actionFacadeProvider, apiUrlProviderProvider, executorsProvider, abConfigProviderProvider, authTokenProviderProvider, nightThemeWebViewDelegateProvider, webViewAnalyticsProvider, dispatchingFragmentsInjectorProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // DoubleCheck.lazy defers the media picker: nothing is requested from the provider during
    // injection, and the first Lazy.get call fetches the object and caches it for later calls,
    // while the other fields below are resolved eagerly.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each get call runs in the order listed here, so if one provider throws, the fields assigned
    // before it stay set and every field after it stays unset.
    injectWebParamsProvider(instance, webParamsProvider.get());
    injectWebViewAuthFactory(instance, webViewAuthInteractorFactoryProvider.get());
    injectActionFacade(instance, actionFacadeProvider.get());
    injectApiUrlProvider(instance, apiUrlProviderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
    injectAuthTokenProvider(instance, authTokenProviderProvider.get());
    injectNightThemeWebViewDelegate(instance, nightThemeWebViewDelegateProvider.get());
    injectAnalyticsDelegate(instance, webViewAnalyticsProvider.get());
    // This goes into the fragment's own fragmentInjector field through this class's setter, not
    // through the base fragment injector used for the media picker.
    injectFragmentInjector(instance, dispatchingFragmentsInjectorProvider.get());
  }

  /**
   * The annotation records the fully qualified field the setter writes. The setter assigns the
   * field directly, so the field must stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.webParamsProvider")
  public static void injectWebParamsProvider(WebViewFragment instance,
      WebParamsProvider webParamsProvider) {
    instance.webParamsProvider = webParamsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.webViewAuthFactory")
  public static void injectWebViewAuthFactory(WebViewFragment instance,
      WebViewAuthInteractorFactory webViewAuthFactory) {
    instance.webViewAuthFactory = webViewAuthFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.actionFacade")
  public static void injectActionFacade(WebViewFragment instance, ActionFacade actionFacade) {
    instance.actionFacade = actionFacade;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.apiUrlProvider")
  public static void injectApiUrlProvider(WebViewFragment instance,
      ApiUrlProvider apiUrlProvider) {
    instance.apiUrlProvider = apiUrlProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.executors")
  public static void injectExecutors(WebViewFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.abConfigProvider")
  public static void injectAbConfigProvider(WebViewFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.authTokenProvider")
  public static void injectAuthTokenProvider(WebViewFragment instance,
      AuthTokenProvider authTokenProvider) {
    instance.authTokenProvider = authTokenProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.nightThemeWebViewDelegate")
  public static void injectNightThemeWebViewDelegate(WebViewFragment instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeWebViewDelegate = nightThemeWebViewDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.analyticsDelegate")
  public static void injectAnalyticsDelegate(WebViewFragment instance,
      WebViewAnalyticsDelegate webViewAnalytics) {
    // The parameter is named webViewAnalytics, but the value is stored in the field
    // analyticsDelegate, as the annotation above records.
    instance.analyticsDelegate = webViewAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewFragment.fragmentInjector")
  public static void injectFragmentInjector(WebViewFragment instance,
      DispatchingAndroidInjector<Object> dispatchingFragmentsInjector) {
    instance.fragmentInjector = dispatchingFragmentsInjector;
  }
}
