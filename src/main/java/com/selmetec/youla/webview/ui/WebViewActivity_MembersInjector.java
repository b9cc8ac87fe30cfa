/*
 * Fills the injectable fields of a WebViewActivity from eighteen providers. injectMembers() first
 * hands four values to BaseActivity_MembersInjector for the fields declared on the base activity,
 * three of them wrapped as Lazy. It then assigns the activity's own fourteen fields through the
 * static inject methods below. Each static method writes one field directly, so the activity
 * object must already exist, and those fields stay unset until injection has run. create() is the
 * only way to obtain an injector, because the constructor is private.
 */
package com.selmetec.youla.webview.ui;

import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;
import com.selmetec.youla.webview.domain.WebViewLoyaltyServiceProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * The first four providers feed fields declared on the base activity. Among them only
   * fragmentInjectorProvider is resolved eagerly; the other three are wrapped in Lazy.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ActionFacade> actionFacadeProvider;

  /**
   * This is a Provider of WebViewTitleProvider. Its get() result is stored in the activity's
   * titleProvider field.
   */
  private final Provider<WebViewTitleProvider> webViewTitleProvider;

  /**
   * This supplies the factory, not an interactor. The value ends up in the activity's
   * authInteractorFactory field.
   */
  private final Provider<WebViewAuthInteractorFactory> webViewAuthFactoryProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  /**
   * The value is written to the activity field subscribersFabricProvider, which has a different
   * name from this provider.
   */
  private final Provider<SubscribersFabricProvider> subscribersCacheFabricProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WebViewAnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider;

  private final Provider<WebViewLoyaltyServiceProvider> loyaltyServiceProvider;

  private final Provider<WebViewClientProvider> webViewClientProvider;

  /**
   * This gives the activity a factory typed for WebViewActivityViewModel, stored in its
   * viewModelFactory field.
   */
  private final Provider<ViewModelFactory<WebViewActivityViewModel>> viewModelFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * The constructor only stores the providers. No binding is resolved until injectMembers() calls
   * get(), so a binding that cannot produce a value fails during injection, not here.
   */
  private WebViewActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ActionFacade> actionFacadeProvider,
      Provider<WebViewTitleProvider> webViewTitleProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<SubscribersFabricProvider> subscribersCacheFabricProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebViewAnalyticsDelegate> analyticsDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<AppRouter> appRouterProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewLoyaltyServiceProvider> loyaltyServiceProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<ViewModelFactory<WebViewActivityViewModel>> viewModelFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.actionFacadeProvider = actionFacadeProvider;
    this.webViewTitleProvider = webViewTitleProvider;
    this.webViewAuthFactoryProvider = webViewAuthFactoryProvider;
    this.webParamsProvider = webParamsProvider;
    this.subscribersCacheFabricProvider = subscribersCacheFabricProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.appRouterProvider = appRouterProvider;
    this.nightThemeWebViewDelegateProvider = nightThemeWebViewDelegateProvider;
    this.loyaltyServiceProvider = loyaltyServiceProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  /**
   * Each call fetches the values again and overwrites every listed field, so injecting the same
   * activity twice replaces the earlier values. The base-class fields are filled first, then the
   * activity's own fields.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    // The Lazy wrappers defer creating the media picker delegate, the activity tracker and the
    // notice overlay until the activity first calls get() on them. Each Lazy then keeps its first
    // result.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The fragment injector is resolved immediately because the base injector takes it as a plain
    // value rather than as a Lazy.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on every value is fetched eagerly with get(), so each binding below must be
    // resolvable at injection time even if the activity never uses it.
    injectActionFacade(instance, actionFacadeProvider.get());
    injectTitleProvider(instance, webViewTitleProvider.get());
    injectAuthInteractorFactory(instance, webViewAuthFactoryProvider.get());
    injectWebParamsProvider(instance, webParamsProvider.get());
    injectSubscribersFabricProvider(instance, subscribersCacheFabricProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAnalyticsDelegate(instance, analyticsDelegateProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, appRouterProvider.get());
    injectNightThemeDelegate(instance, nightThemeWebViewDelegateProvider.get());
    injectLoyaltyServiceProvider(instance, loyaltyServiceProvider.get());
    injectClientProvider(instance, webViewClientProvider.get());
    // The ViewModelFactory is stored, not a view model. The activity decides when to create the
    // view model from it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiUrlProvider(instance, apiUrlProvider.get());
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers(). The
   * parameters match the constructor one to one, in the same order as the fields.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ActionFacade> actionFacadeProvider,
      Provider<WebViewTitleProvider> webViewTitleProvider,
      Provider<WebViewAuthInteractorFactory> webViewAuthFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider,
      Provider<SubscribersFabricProvider> subscribersCacheFabricProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebViewAnalyticsDelegate> analyticsDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<AppRouter> appRouterProvider,
      Provider<NightThemeWebViewDelegate> nightThemeWebViewDelegateProvider,
      Provider<WebViewLoyaltyServiceProvider> loyaltyServiceProvider,
      Provider<WebViewClientProvider> webViewClientProvider,
      Provider<ViewModelFactory<WebViewActivityViewModel>> viewModelFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new WebViewActivity_MembersInjector(mediaPickerDelegateProvider, fragmentInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, actionFacadeProvider, webViewTitleProvider, webViewAuthFactoryProvider, webParamsProvider, subscribersCacheFabricProvider, schedulersFactoryProvider, analyticsDelegateProvider, executorsProvider, appRouterProvider, nightThemeWebViewDelegateProvider, loyaltyServiceProvider, webViewClientProvider, viewModelFactoryProvider, apiUrlProvider);
  }

  /**
   * The annotation names the exact activity field this method writes. The method is public and
   * static, so it can set this one field without running full injection. There is no null check,
   * so a null value leaves the field null.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.actionFacade")
  public static void injectActionFacade(WebViewActivity instance, ActionFacade actionFacade) {
    instance.actionFacade = actionFacade;
  }

  /**
   * The parameter name differs from the target, but the assignment and the annotation both point
   * at titleProvider.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.titleProvider")
  public static void injectTitleProvider(WebViewActivity instance,
      WebViewTitleProvider webViewTitleProvider) {
    instance.titleProvider = webViewTitleProvider;
  }

  /**
   * This stores the factory from webViewAuthFactoryProvider. Any interactor is built later from
   * that factory, not here.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.authInteractorFactory")
  public static void injectAuthInteractorFactory(WebViewActivity instance,
      WebViewAuthInteractorFactory webViewAuthFactory) {
    instance.authInteractorFactory = webViewAuthFactory;
  }

  /**
   * This is a direct field write with no validation; whatever the provider returned is what the
   * activity sees.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.webParamsProvider")
  public static void injectWebParamsProvider(WebViewActivity instance,
      WebParamsProvider webParamsProvider) {
    instance.webParamsProvider = webParamsProvider;
  }

  /**
   * The parameter subscribersCacheFabric lands in the field subscribersFabricProvider, as recorded
   * by the annotation.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.subscribersFabricProvider")
  public static void injectSubscribersFabricProvider(WebViewActivity instance,
      SubscribersFabricProvider subscribersCacheFabric) {
    instance.subscribersFabricProvider = subscribersCacheFabric;
  }

  /**
   * This sets the schedulers factory for the activity's own field. It is independent of any
   * schedulers passed to the view model through its factory.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.schedulersFactory")
  public static void injectSchedulersFactory(WebViewActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * This is a plain assignment. Calling it again later replaces the delegate the activity holds.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.analyticsDelegate")
  public static void injectAnalyticsDelegate(WebViewActivity instance,
      WebViewAnalyticsDelegate analyticsDelegate) {
    instance.analyticsDelegate = analyticsDelegate;
  }

  /**
   * This is a plain assignment with no null check.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.executors")
  public static void injectExecutors(WebViewActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * The provider is named appRouterProvider, but the target field is router.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.router")
  public static void injectRouter(WebViewActivity instance, AppRouter appRouter) {
    instance.router = appRouter;
  }

  /**
   * The delegate from nightThemeWebViewDelegateProvider is stored under the shorter field name
   * nightThemeDelegate.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.nightThemeDelegate")
  public static void injectNightThemeDelegate(WebViewActivity instance,
      NightThemeWebViewDelegate nightThemeWebViewDelegate) {
    instance.nightThemeDelegate = nightThemeWebViewDelegate;
  }

  /**
   * The parameter loyaltyService fills the field loyaltyServiceProvider. The stored object is the
   * provider type itself, not a service obtained from it.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.loyaltyServiceProvider")
  public static void injectLoyaltyServiceProvider(WebViewActivity instance,
      WebViewLoyaltyServiceProvider loyaltyService) {
    instance.loyaltyServiceProvider = loyaltyService;
  }

  /**
   * This stores the WebViewClientProvider under the field name clientProvider.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.clientProvider")
  public static void injectClientProvider(WebViewActivity instance,
      WebViewClientProvider webViewClientProvider) {
    instance.clientProvider = webViewClientProvider;
  }

  /**
   * This is a direct assignment of the typed factory; no view model is created here.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.viewModelFactory")
  public static void injectViewModelFactory(WebViewActivity instance,
      ViewModelFactory<WebViewActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This is the last field set by injectMembers(), so by the time it runs every other listed field
   * has already been assigned.
   */
  @InjectedFieldSignature("com.selmetec.youla.webview.ui.WebViewActivity.apiUrlProvider")
  public static void injectApiUrlProvider(WebViewActivity instance, ApiUrlProvider apiUrlProvider) {
    instance.apiUrlProvider = apiUrlProvider;
  }
}
