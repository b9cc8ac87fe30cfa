/*
 * Static setters that write each of the eight injected fields of GeoAccessActivity, one per field.
 * Each writes its argument directly with no checks, so a null argument leaves that field null. The
 * fields are package-private, which is why these setters must stay in the same package as the
 * activity.
 */
package com.selmetec.youla.activities.location;

import com.selmetec.youla.analitycs.WelcomeScreenAnalytics;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class GeoAccessActivity_MembersInjector {
    public static void injectLocationManager(GeoAccessActivity instance,
                                             RxLocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectFilterManager(GeoAccessActivity instance,
                                           RxFilterManager filterManager) {
        instance.filterManager = filterManager;
    }

    public static void injectAppInitInteractor(GeoAccessActivity instance,
                                               AppInitInteractor appInitInteractor) {
        instance.appInitInteractor = appInitInteractor;
    }

    /**
     * The setter name keeps the field's m prefix, so renaming the field means renaming this method
     * too.
     */
    public static void injectMWelcomeScreenAnalytics(GeoAccessActivity instance,
                                                     WelcomeScreenAnalytics mWelcomeScreenAnalytics) {
        instance.mWelcomeScreenAnalytics = mWelcomeScreenAnalytics;
    }

    public static void injectGeoCoderInteractor(GeoAccessActivity instance,
                                                GeoCoderInteractor geoCoderInteractor) {
        instance.geoCoderInteractor = geoCoderInteractor;
    }

    public static void injectUserService(GeoAccessActivity instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectSchedulersFactory(GeoAccessActivity instance,
                                               SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectAccountManager(GeoAccessActivity instance,
                                            YAccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
