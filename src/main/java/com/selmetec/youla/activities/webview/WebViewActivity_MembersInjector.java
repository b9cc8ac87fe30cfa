/*
 * Sets each injected field of WebViewActivity through one static method per dependency, assigning
 * the given value without checks. It sits in the activity's package so it can write those
 * package-private fields. The fields are read in onCreate and later callbacks, so the setters must
 * run before onCreate uses them.
 */
package com.selmetec.youla.activities.webview;

import com.selmetec.youla.analitycs.LoyaltyAnalytics;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.WebViewAnalyticsDelegate;
import com.selmetec.youla.rewarded.RewardedVideoViewModel;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.social.subscribe.SubscribersCacheFabric;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class WebViewActivity_MembersInjector {

	public static void injectWebViewTitleProvider(WebViewActivity activity, WebViewTitleProvider webViewTitleProvider) {
		activity.webViewTitleProvider = webViewTitleProvider;
	}

	public static void injectWebViewAuthFactory(WebViewActivity activity, WebViewAuthInteractorFactory webViewAuthFactory) {
		activity.webViewAuthFactory = webViewAuthFactory;
	}

	public static void injectWebParamsProvider(WebViewActivity activity, WebParamsProvider webParamsProvider) {
		activity.webParamsProvider = webParamsProvider;
	}

	public static void injectSubscribersCacheFabric(WebViewActivity activity, SubscribersCacheFabric subscribersCacheFabric) {
		activity.subscribersCacheFabric = subscribersCacheFabric;
	}

	public static void injectVkApi(WebViewActivity activity, VKApi vkApi) {
		activity.vkApi = vkApi;
	}

	public static void injectSchedulersFactory(WebViewActivity activity, SchedulersFactory schedulersFactory) {
		activity.schedulersFactory = schedulersFactory;
	}

	public static void injectLoyaltyAnalytics(WebViewActivity activity, LoyaltyAnalytics loyaltyAnalytics) {
		activity.loyaltyAnalytics = loyaltyAnalytics;
	}

	/**
	 * initFactory reads this factory to get the activity-scoped rewarded video view model.
	 */
	public static void injectViewModelFactory(WebViewActivity activity, ViewModelFactory<RewardedVideoViewModel> viewModelFactory) {
		activity.viewModelFactory = viewModelFactory;
	}

	public static void injectUserService(WebViewActivity activity, UserService userService) {
		activity.userService = userService;
	}

	/**
	 * Stored for the activity; no method of the activity shown here reads this field.
	 */
	public static void injectOAuthInteractor(WebViewActivity activity, OAuthInteractor oAuthInteractor) {
		activity.oAuthInteractor = oAuthInteractor;
	}

	public static void injectAnalyticsDelegate(WebViewActivity activity, WebViewAnalyticsDelegate analyticsDelegate) {
		activity.analyticsDelegate = analyticsDelegate;
	}

	public static void injectSupportLinkProvider(WebViewActivity activity, SupportLinkProvider supportLinkProvider) {
		activity.supportLinkProvider = supportLinkProvider;
	}

	/**
	 * The activity passes this to both MainActionFactory and YWebViewClient.
	 */
	public static void injectFilterCreator(WebViewActivity activity, FilterCreator filterCreator) {
		activity.filterCreator = filterCreator;
	}
}
