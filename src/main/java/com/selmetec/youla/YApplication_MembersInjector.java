/*
 * Assigns each of YApplication's dependencies to its field through a static setter per dependency,
 * so code outside YApplication can fill the application object after it is constructed. Each
 * setter takes the target instance plus one value and does a single direct field write, with no
 * checks, no return value and no state besides the target's fields. The setters do not depend on
 * one another and can run in any order, and a field that no setter fills keeps its Java default of
 * null. Two dependencies arrive as dagger.Lazy wrappers and one as a List of Timber trees.
 */
package com.selmetec.youla;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.DailyBonusAnalytics;
import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.analitycs.SystemAnalytics;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.auth.model.YVerificationController;
import com.selmetec.youla.bonuses.repository.BonusRepository;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.database.DatabaseHelper;
import com.selmetec.youla.fcm.PushTokenManager;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.ConfigLoader;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.performance.SFullTracker;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.DirectoryManager;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.YPhoneValidator;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import ru.am.entry.AM;

import timber.log.Timber;

/**
 * Final and made only of static methods, so it cannot be subclassed; every assignment reaches
 * straight into a YApplication field, so those fields must stay visible from this package.
 */
public final class YApplication_MembersInjector {

    /**
     * The injector is typed on Object, so it is not limited to one kind of injection target.
     */
    public static void injectDispatchingInjector(final YApplication instance, final DispatchingAndroidInjector<Object> dispatchingInjector) {
        instance.dispatchingInjector = dispatchingInjector;
    }

    /**
     * Stores the Lazy wrapper, not a YPhoneValidator. The validator is obtained only when
     * YApplication calls get() on it, and dagger.Lazy hands back the same instance on every later
     * get().
     */
    public static void injectPhoneValidator(final YApplication instance, final Lazy<YPhoneValidator> phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }

    public static void injectResourceProvider(final YApplication instance, final ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    /**
     * Fills requestManager with the YRequestManager. This is a separate field from rm, which
     * injectRm fills with a RequestManager, so the two setters never overwrite each other.
     */
    public static void injectRequestManager(final YApplication instance, final YRequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectAccountManager(final YApplication instance, final YAccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * Only stores the YExecutors reference; nothing here starts or stops any executor it holds.
     */
    public static void injectExecutors(final YApplication instance, final YExecutors executors) {
        instance.executors = executors;
    }

    public static void injectLocationManager(final YApplication instance, final RxLocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectRxFilterManager(final YApplication instance, final RxFilterManager rxFilterManager) {
        instance.rxFilterManager = rxFilterManager;
    }

    /**
     * The field is named abConfigProvider, not provider. Renaming either side breaks this
     * assignment.
     */
    public static void injectProvider(final YApplication instance, final AbConfigProvider provider) {
        instance.abConfigProvider = provider;
    }

    public static void injectFavoritesService(final YApplication instance, final FavoritesService favoritesService) {
        instance.favoritesService = favoritesService;
    }

    public static void injectUserService(final YApplication instance, final UserService userService) {
        instance.userService = userService;
    }

    public static void injectActivityWatcher(final YApplication instance, final ActivityWatcher activityWatcher) {
        instance.activityWatcher = activityWatcher;
    }

    /**
     * YAppRouter, and FileLogger below, have no import, so both resolve to types in
     * com.selmetec.youla itself.
     */
    public static void injectAppRouter(final YApplication instance, final YAppRouter appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectColumnModeProvider(final YApplication instance, final ColumnModeProvider columnModeProvider) {
        instance.columnModeProvider = columnModeProvider;
    }

    public static void injectFileLogger(final YApplication instance, final FileLogger fileLogger) {
        instance.fileLogger = fileLogger;
    }

    public static void injectAppsFlyerProxy(final YApplication instance, final AppsFlyerProxy appsFlyerProxy) {
        instance.appsFlyerProxy = appsFlyerProxy;
    }

    public static void injectPushTokenManager(final YApplication instance, final PushTokenManager pushTokenManager) {
        instance.pushTokenManager = pushTokenManager;
    }

    public static void injectFirebaseAnalytics(final YApplication instance, final FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Like the phone validator, the geocoder arrives wrapped in Lazy, so geoCoderService holds a
     * Lazy<GeoCoderInteractor> and users must call get() before using it.
     */
    public static void injectGeoCoderService(final YApplication instance, final Lazy<GeoCoderInteractor> geoCoderService) {
        instance.geoCoderService = geoCoderService;
    }

    public static void injectDatabaseHelper(final YApplication instance, final DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    public static void injectMessengerDao(final YApplication instance, final MessengerDao messengerDao) {
        instance.messengerDao = messengerDao;
    }

    public static void injectPushAnalytics(final YApplication instance, final PushAnalytics pushAnalytics) {
        instance.pushAnalytics = pushAnalytics;
    }

    public static void injectSchedulersFactory(final YApplication instance, final SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectAppAlertManager(final YApplication instance, final AppAlertManager appAlertManager) {
        instance.appAlertManager = appAlertManager;
    }

    /**
     * Assigns the RequestManager to the short field rm; the YRequestManager goes to a different
     * field through injectRequestManager.
     */
    public static void injectRm(final YApplication instance, final RequestManager rm) {
        instance.rm = rm;
    }

    public static void injectPerformanceManager(final YApplication instance, final PerformanceManager performanceManager) {
        instance.performanceManager = performanceManager;
    }

    public static void injectBoostApi(final YApplication instance, final BoostApi boostApi) {
        instance.boostApi = boostApi;
    }

    public static void injectBonusRepository(final YApplication instance, final BonusRepository bonusRepository) {
        instance.bonusRepository = bonusRepository;
    }

    public static void injectDailyBonusAnalytics(final YApplication instance, final DailyBonusAnalytics dailyBonusAnalytics) {
        instance.dailyBonusAnalytics = dailyBonusAnalytics;
    }

    public static void injectTextRepository(final YApplication instance, final TextRepository textRepository) {
        instance.textRepository = textRepository;
    }

    public static void injectSharingAnalytics(final YApplication instance, final SharingAnalytics sharingAnalytics) {
        instance.sharingAnalytics = sharingAnalytics;
    }

    public static void injectFullTracker(final YApplication instance, final SFullTracker fullTracker) {
        instance.fullTracker = fullTracker;
    }

    /**
     * Only the reference is stored, so no configuration is loaded at the time of injection.
     */
    public static void injectConfigLoader(final YApplication instance, final ConfigLoader configLoader) {
        instance.configLoader = configLoader;
    }

    public static void injectSystemAnalytics(final YApplication instance, final SystemAnalytics systemAnalytics) {
        instance.systemAnalytics = systemAnalytics;
    }

    public static void injectAnalyticsHolder(final YApplication instance, final AnalyticsHolder analyticsHolder) {
        instance.analyticsHolder = analyticsHolder;
    }

    public static void injectNotificationManagerHelper(final YApplication instance, final NotificationManagerHelper notificationManagerHelper) {
        instance.notificationManagerHelper = notificationManagerHelper;
    }

    public static void injectDirectoryManager(final YApplication instance, final DirectoryManager directoryManager) {
        instance.directoryManager = directoryManager;
    }

    public static void injectVerificationController(final YApplication instance, final YVerificationController verificationController) {
        instance.verificationController = verificationController;
    }

    public static void injectErrorReportHolder(final YApplication instance, final ErrorReportHolder errorReportHolder) {
        instance.errorReportHolder = errorReportHolder;
    }

    /**
     * Stores the list reference as given, with no copy. YApplication therefore sees the caller's
     * list, including any change the caller makes to it later, and an empty list stays empty.
     */
    public static void injectTimberTrees(final YApplication instance, final List<Timber.Tree> timberTrees) {
        instance.timberTrees = timberTrees;
    }

    public static void injectAm(final YApplication instance, final AM am) {
        instance.am = am;
    }

    public static void injectPicasso(final YApplication instance, final Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * As with every setter here, calling it again replaces the earlier YCategoryManager, and a
     * null argument leaves the field null.
     */
    public static void injectCategoryManager(final YApplication instance, final YCategoryManager categoryManager) {
        instance.categoryManager = categoryManager;
    }
}
