/*
 * Builds the analytics objects: the sender, the tracker, the pixel engine, the AppsFlyer proxy,
 * Firebase Analytics, and several per-area analytics classes and holders. YExecutors is handed to
 * some objects whole, while others receive only its worker or low-priority executor. Most per-area
 * analytics wrap one AnalyticsHolder argument, so they send through whatever holder they are
 * given. Building the AppsFlyer proxy also sets up the AbConfigProvider it receives, as a side
 * effect.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.amru.AnalyticsSender;
import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.analitycs.AnalyticsTracker;
import com.selmetec.youla.analitycs.BaseAnalytics;
import com.selmetec.youla.analitycs.FavoriteAnalytics;
import com.selmetec.youla.analitycs.LimitsAnalytics;
import com.selmetec.youla.analitycs.MyTrackerAnalytics;
import com.selmetec.youla.analitycs.PacketsAnalyticsImpl;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.analitycs.TariffAnalyticsImpl;
import com.selmetec.youla.analitycs.VasAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerManager;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.api.AnalyticsApi;
import com.selmetec.youla.domain.delegates.YLimitsAnalytics;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.ConfigLoader;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.domain.YVasAnalytics;
import com.selmetec.youla.tariff.domain.PacketsAnalytics;
import com.selmetec.youla.tariff.domain.TariffAnalytics;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import javax.inject.Singleton;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public final class AnalyticModule {
    /**
     * The constructor takes the tracker after the content resolver, unlike the parameter order
     * here. It gets only the worker executor, not the whole YExecutors.
     */
    @Singleton
    public AnalyticsSender provideAnalyticsSender(YRequestManager requestManger,
                                                  YTracker tracker,
                                                  ContentResolver contentResolver,
										   			            YExecutors executors) {
        return new AnalyticsSender(requestManger, contentResolver, tracker, executors.getWorkerExecutor());
    }

    /**
     * Unlike the sender and the pixel engine, YTracker receives the whole YExecutors object plus
     * the pixel engine built by providePixelEngine's type.
     */
    @Singleton
    public YTracker provideYTracker(YRequestManager requestManager,
                    ContentResolver contentResolver,
                    YExecutors executors,
                    AnalyticsApi analyticsApi,
                    SchedulersFactory schedulersFactory,
                    PixelEngine pixelEngine) {
        return new YTracker(requestManager, contentResolver,
                                          executors, analyticsApi,
                                          schedulersFactory, pixelEngine);
    }

    /**
     * The engine receives a Provider rather than an OkHttpClient, so it gets a client only when it
     * calls get(). It also gets two separate executors, the worker one and the low-priority one,
     * taken from the same YExecutors.
     */
    @Singleton
    public PixelEngine providePixelEngine(ContentResolver contentResolver,
                                   Provider<OkHttpClient> okhttpClientProvider,
                                   YExecutors yExecutors) {
        return new com.selmetec.youla.base.pixel.old.PixelEngineImpl(contentResolver, okhttpClientProvider, yExecutors.getWorkerExecutor(), yExecutors.getLowPriorityExecutor());
    }

    @Provides
    @Singleton
    public AppsFlyerProxy provideAppsFlyerProxy(Application application,
                                                FileLogger fileLogger,
                                                ContentResolver contentResolver,
                                                YExecutors executors,
                                                AbConfigProvider abConfigProvider,
                                                YAccountManager yAccountManager,
                                                ConfigLoader configLoader) {
        // This changes the shared AbConfigProvider before AppsFlyerManager is built, so the
        // manager gets a provider that already holds this ConfigLoader. The change stays on that
        // provider object for any other holder of it.
        abConfigProvider.setConfigLoader(configLoader);
        return new AppsFlyerManager(application, contentResolver, abConfigProvider, executors.getWorkerExecutor(), yAccountManager);
    }

    @Provides
    @Singleton
    @Nullable
    public FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    /**
     * Requests for the AnalyticsTracker interface are met by BaseAnalytics built over the holder.
     */
    @Provides
    @Singleton
    public AnalyticsTracker provideAnalyticsTracker(AnalyticsHolder analyticsHolder) {
        return new BaseAnalytics(analyticsHolder);
    }

    @Singleton
    public FavoriteAnalytics provideFavoriteAnalytics(AnalyticsHolder holder) {
        return new FavoriteAnalytics(holder);
    }

    /**
     * There is no scope annotation, so each call builds a new VasAnalytics over the holder passed
     * in; the same applies to the limits, tariff and packets methods below.
     */
    public YVasAnalytics provideVasAnalytic(AnalyticsHolder holder) {
        return new VasAnalytics(holder);
    }

    public YLimitsAnalytics provideLimitsAnalytics(AnalyticsHolder holder) {
        return new LimitsAnalytics(holder);
    }

    public TariffAnalytics provideTariffAnalytics(AnalyticsHolder analyticsHolder) {
        return new TariffAnalyticsImpl(analyticsHolder);
    }

    /**
     * Maps the PacketsAnalytics interface from tariff.domain to PacketsAnalyticsImpl.
     */
    public PacketsAnalytics providePacketsAnalytics(AnalyticsHolder analyticsHolder) {
        return new PacketsAnalyticsImpl(analyticsHolder);
    }

    /**
     * The holders below take no arguments, so each new instance starts with whatever state its
     * constructor sets.
     */
    @Singleton
    public SearchIdHolder provideSearchIdHolder() {
        return new SearchIdHolder();
    }

    @Singleton
    public OffsetMapHolder provideOffsetMapHolder() {
        return new OffsetMapHolder();
    }

    @Singleton
    public LoadingTimeHolder provideLoadingTimeHolder() {
        return new LoadingTimeHolder();
    }

    @Singleton
    public MyTrackerAnalytics provideMyTrackerAnalytics() {
        return new MyTrackerAnalytics();
    }
}
