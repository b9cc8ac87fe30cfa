/*
 * Static setters that fill the injected fields of UserProfileFragment, one field per method, by
 * assigning the argument directly, so the target fields must stay visible within this package.
 * Nothing is validated or shared between calls: a null is stored as given, a second call replaces
 * the first value, and calls can run in any order.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.UserProfileAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.interactor.SubscribeInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.performance.UserProfileTracker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.providers.SystemSharerProvider;
import com.selmetec.youla.providers.UserServiceProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.stories.StoriesExternalRouter;
import com.selmetec.youla.stories.singlepreview.SinglePreviewViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class UserProfileFragment_MembersInjector {
	public static void injectTextRepository(UserProfileFragment instance, TextRepository textRepository) {
		instance.textRepository = textRepository;
	}

	public static void injectAppAlertManager(UserProfileFragment instance, AppAlertManager appAlertManager) {
		instance.appAlertManager = appAlertManager;
	}

	public static void injectAbConfigProvider(UserProfileFragment instance, AbConfigProvider abConfigProvider) {
		instance.abConfigProvider = abConfigProvider;
	}

	public static void injectSchedulersFactory(UserProfileFragment instance, SchedulersFactory schedulersFactory) {
		instance.schedulersFactory = schedulersFactory;
	}

	public static void injectUserProfileAnalytics(UserProfileFragment instance, UserProfileAnalytics userProfileAnalytics) {
		instance.userProfileAnalytics = userProfileAnalytics;
	}

	/**
	 * injectSubscribeAnalytics takes the concrete SubscribeAnalyticsImpl, not just an interface.
	 */
	public static void injectSubscribeInteractor(UserProfileFragment instance, SubscribeInteractor subscribeInteractor) {
		instance.subscribeInteractor = subscribeInteractor;
	}

	public static void injectSubscribeAnalytics(UserProfileFragment instance, SubscribeAnalyticsImpl subscribeAnalytics) {
		instance.subscribeAnalytics = subscribeAnalytics;
	}

	/**
	 * The factory is typed to SinglePreviewViewModel and is the only view-model factory this
	 * injector sets.
	 */
	public static void injectViewModelFactory(UserProfileFragment instance, ViewModelFactory<SinglePreviewViewModel> viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	/**
	 * The provider and the UserService set by the next method go into separate fields, so the
	 * caller must supply both.
	 */
	public static void injectUserServiceProvider(UserProfileFragment instance, UserServiceProvider userServiceProvider) {
		instance.userServiceProvider = userServiceProvider;
	}

	public static void injectUserService(UserProfileFragment instance, UserService userService) {
		instance.userService = userService;
	}

	public static void injectSupportLinkProvider(UserProfileFragment instance, SupportLinkProvider supportLinkProvider) {
		instance.supportLinkProvider = supportLinkProvider;
	}

	public static void injectTracker(UserProfileFragment instance, UserProfileTracker tracker) {
		instance.tracker = tracker;
	}

	public static void injectStoriesRouter(UserProfileFragment instance, StoriesExternalRouter storiesRouter) {
		instance.storiesRouter = storiesRouter;
	}

	/**
	 * The method and the field both keep the spelling sharerProvier; renaming one without the
	 * other breaks the assignment.
	 */
	public static void injectSharerProvier(UserProfileFragment instance, SystemSharerProvider sharerProvier) {
		instance.sharerProvier = sharerProvier;
	}

	public static void injectImageLoaderProvider(UserProfileFragment instance, ImageLoaderProvider imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}

	/**
	 * YAccountManager is written with its full package because it is not among the imports; it
	 * fills the field accountManager.
	 */
	public static void injectAccountManager(UserProfileFragment instance,
			com.selmetec.youla.network.YAccountManager accountManager) {
		instance.accountManager = accountManager;
	}
}
