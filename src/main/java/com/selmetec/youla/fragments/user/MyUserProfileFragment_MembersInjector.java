/*
 * Static setters that hand each dependency of MyUserProfileFragment to it by writing straight into
 * that fragment's field of the same role, one method per field. The methods share no state and do
 * not call one another, so they can run in any order. Each one replaces whatever the field held,
 * so a repeated call overwrites the earlier value, and a null argument is stored unchanged since
 * nothing checks it. The writes are direct field assignments from another class, so the target
 * fields must stay non-private within this package.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.providers.ImageLoaderProvider;
import android.content.ContentResolver;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.MyProfileTracker;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.utils.SettingsPermissionsManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.CountersVm;
import com.selmetec.youla.vm.MyProfileVm;

public final class MyUserProfileFragment_MembersInjector {
	/**
	 * Takes a factory typed to CountersVm, which goes in a different field from the MyProfileVm
	 * factory set by injectProfileViewModelFactory, so the two generic arguments must not be
	 * swapped.
	 */
	public static void injectCountersViewModelFactory(MyUserProfileFragment instance, ViewModelFactory<CountersVm> countersViewModelFactory) {
		instance.countersViewModelFactory = countersViewModelFactory;
	}

	public static void injectSharingAnalytics(MyUserProfileFragment instance, SharingAnalytics sharingAnalytics) {
		instance.sharingAnalytics = sharingAnalytics;
	}

	public static void injectSchedulersFactory(MyUserProfileFragment instance, SchedulersFactory schedulersFactory) {
		instance.schedulersFactory = schedulersFactory;
	}

	public static void injectProductsRepository(MyUserProfileFragment instance, ProductsRepository productsRepository) {
		instance.productsRepository = productsRepository;
	}

	public static void injectProfileViewModelFactory(MyUserProfileFragment instance, ViewModelFactory<MyProfileVm> profileViewModelFactory) {
		instance.profileViewModelFactory = profileViewModelFactory;
	}

	/**
	 * The ContentResolver goes into the field named cr, so renaming that field in the fragment
	 * means changing this assignment too.
	 */
	public static void injectCr(MyUserProfileFragment instance, ContentResolver cr) {
		instance.cr = cr;
	}

	public static void injectPermissionsManager(MyUserProfileFragment instance, SettingsPermissionsManager permissionsManager) {
		instance.permissionsManager = permissionsManager;
	}

	public static void injectTracker(MyUserProfileFragment instance, MyProfileTracker tracker) {
		instance.tracker = tracker;
	}

	public static void injectAppRouter(MyUserProfileFragment instance, YAppRouter appRouter) {
		instance.appRouter = appRouter;
	}

	public static void injectChargedServicesInteractor(MyUserProfileFragment instance, ChargedServicesInteractor chargedServicesInteractor) {
		instance.chargedServicesInteractor = chargedServicesInteractor;
	}

	public static void injectTextRepository(MyUserProfileFragment instance, TextRepository textRepository) {
		instance.textRepository = textRepository;
	}

	public static void injectAbConfigProvider(MyUserProfileFragment instance, AbConfigProvider abConfigProvider) {
		instance.abConfigProvider = abConfigProvider;
	}

	public static void injectAlertManagerProvider(MyUserProfileFragment instance, AlertManagerProvider alertManagerProvider) {
		instance.alertManagerProvider = alertManagerProvider;
	}

	public static void injectFirePromoAnalytics(MyUserProfileFragment instance, FirePromoAnalytics firePromoAnalytics) {
		instance.firePromoAnalytics = firePromoAnalytics;
	}

  public static void injectImageLoaderProvider(MyUserProfileFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

	public static void injectYAccountManager(MyUserProfileFragment instance, YAccountManager yAccountManager) {
		instance.yAccountManager = yAccountManager;
	}

	/**
	 * As with every setter here, instance is dereferenced without a check, so a null fragment
	 * makes the call throw NullPointerException.
	 */
	public static void injectExecutors(MyUserProfileFragment instance, YExecutors executors) {
		instance.executors = executors;
	}
}
