/*
 * Fills every injected field of a PaymentWebViewFragment from thirteen providers. injectMembers
 * first sets the inherited fields through BaseFragment_MembersInjector and
 * WebViewFragment_MembersInjector, then the two fields this fragment declares, safePayAnalytics
 * and webParamsProvider2. Every dependency except the media picker delegate is fetched from its
 * provider at injection time; the media picker is wrapped so it is fetched only on first use. The
 * constructor and create take the providers in one fixed order, which must match the order in
 * which they are stored.
 */
package com.selmetec.youla.features.webview;

import com.selmetec.youla.analytics.SafePayAnalytics;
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
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate;
import com.selmetec.youla.webview.ui.WebViewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment>
{
    /**
     * Used through a Lazy, so the media picker delegate is not created when the fragment is
     * injected.
     */
    private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

    /**
     * This provider feeds the superclass webParamsProvider field, while webParamsProviderProvider2
     * feeds the fragment's own webParamsProvider2. Each is asked separately, so whether both
     * fields hold one object depends on how the two providers are scoped.
     */
    private final Provider<WebParamsProvider> webParamsProviderProvider;

    private final Provider<WebViewAuthInteractorFactory> authInteractorFactoryProvider;

    private final Provider<ActionFacade> actionFacadeProvider;

    private final Provider<ApiUrlProvider> apiUrlProviderProvider;

    private final Provider<YExecutors> executorsProvider;

    private final Provider<AbConfigProvider> abConfigProviderProvider;

    private final Provider<AuthTokenProvider> authTokenProviderProvider;

    private final Provider<NightThemeWebViewDelegate> nightThemeDelegateProvider;

    private final Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider;

    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

    private final Provider<SafePayAnalytics> safePayAnalyticsProvider;

    private final Provider<WebParamsProvider> webParamsProviderProvider2;

    /**
     * Private, so instances come only from create, which passes the same thirteen providers
     * straight through.
     */
    private PaymentWebViewFragment_MembersInjector(Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider, Provider<WebParamsProvider> webParamsProviderProvider, Provider<WebViewAuthInteractorFactory> authInteractorFactoryProvider, Provider<ActionFacade> actionFacadeProvider, Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<YExecutors> executorsProvider, Provider<AbConfigProvider> abConfigProviderProvider, Provider<AuthTokenProvider> authTokenProviderProvider, Provider<NightThemeWebViewDelegate> nightThemeDelegateProvider, Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<SafePayAnalytics> safePayAnalyticsProvider, Provider<WebParamsProvider> webParamsProviderProvider2) {
        this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
        this.webParamsProviderProvider = webParamsProviderProvider;
        this.authInteractorFactoryProvider = authInteractorFactoryProvider;
        this.actionFacadeProvider = actionFacadeProvider;
        this.apiUrlProviderProvider = apiUrlProviderProvider;
        this.executorsProvider = executorsProvider;
        this.abConfigProviderProvider = abConfigProviderProvider;
        this.authTokenProviderProvider = authTokenProviderProvider;
        this.nightThemeDelegateProvider = nightThemeDelegateProvider;
        this.webViewAnalyticsDelegateProvider = webViewAnalyticsDelegateProvider;
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.safePayAnalyticsProvider = safePayAnalyticsProvider;
        this.webParamsProviderProvider2 = webParamsProviderProvider2;
    }

    /**
     * Argument order is positional and fixed. Two parameters share the type
     * Provider<WebParamsProvider>, so swapping them would still compile but would set the
     * superclass field and the fragment's own field from each other's provider.
     */
    public static MembersInjector<PaymentWebViewFragment> create(Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider, Provider<WebParamsProvider> webParamsProviderProvider, Provider<WebViewAuthInteractorFactory> authInteractorFactoryProvider, Provider<ActionFacade> actionFacadeProvider, Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<YExecutors> executorsProvider, Provider<AbConfigProvider> abConfigProviderProvider, Provider<AuthTokenProvider> authTokenProviderProvider, Provider<NightThemeWebViewDelegate> nightThemeDelegateProvider, Provider<WebViewAnalyticsDelegate> webViewAnalyticsDelegateProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<SafePayAnalytics> safePayAnalyticsProvider, Provider<WebParamsProvider> webParamsProviderProvider2) {
        return new PaymentWebViewFragment_MembersInjector(mediaPickerDelegateProvider, webParamsProviderProvider, authInteractorFactoryProvider, actionFacadeProvider, apiUrlProviderProvider, executorsProvider, abConfigProviderProvider, authTokenProviderProvider, nightThemeDelegateProvider, webViewAnalyticsDelegateProvider, dispatchingInjectorProvider, safePayAnalyticsProvider, webParamsProviderProvider2);
    }

    @Override
    public void injectMembers(PaymentWebViewFragment instance) {
        // DoubleCheck.lazy returns a Lazy that calls the provider on the first get() and returns
        // that same object on later calls.
        BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
        // Each of these calls resolves its dependency immediately, so a provider that fails throws
        // during injection, before the fragment uses any field.
        WebViewFragment_MembersInjector.injectWebParamsProvider(instance, webParamsProviderProvider.get());
        WebViewFragment_MembersInjector.injectWebViewAuthFactory(instance, authInteractorFactoryProvider.get());
        WebViewFragment_MembersInjector.injectActionFacade(instance, actionFacadeProvider.get());
        WebViewFragment_MembersInjector.injectApiUrlProvider(instance, apiUrlProviderProvider.get());
        WebViewFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
        WebViewFragment_MembersInjector.injectAbConfigProvider(instance, abConfigProviderProvider.get());
        WebViewFragment_MembersInjector.injectAuthTokenProvider(instance, authTokenProviderProvider.get());
        WebViewFragment_MembersInjector.injectNightThemeWebViewDelegate(instance, nightThemeDelegateProvider.get());
        WebViewFragment_MembersInjector.injectAnalyticsDelegate(instance, webViewAnalyticsDelegateProvider.get());
        WebViewFragment_MembersInjector.injectFragmentInjector(instance, dispatchingInjectorProvider.get());
        // The fragment's own fields are set last, after all inherited fields.
        injectSafePayAnalytics(instance, safePayAnalyticsProvider.get());
        injectWebParamsProvider2(instance, webParamsProviderProvider2.get());
    }

    /**
     * The annotation records the full name of the field this method sets.
     */
    @InjectedFieldSignature("com.selmetec.youla.features.webview.PaymentWebViewFragment.safePayAnalytics")
    public static void injectSafePayAnalytics(PaymentWebViewFragment instance, SafePayAnalytics safePayAnalytics) {
        instance.safePayAnalytics = safePayAnalytics;
    }

    @InjectedFieldSignature("com.selmetec.youla.features.webview.PaymentWebViewFragment.webParamsProvider2")
    public static void injectWebParamsProvider2(PaymentWebViewFragment instance, WebParamsProvider webParamsProvider) {
        instance.webParamsProvider2 = webParamsProvider;
    }
}
