/*
 * Runs the app start-up load. It fetches initial data (version info and A/B config) and, in
 * parallel, the first feed page, then reports each outcome to AppInitializingStateManager. init()
 * resets the loading lock and builds the initial query, which caches the version, applies the
 * config, then loads the P2P token and reports. It zips that query with loadSecondary under one
 * timeout and reports again. isFeedLoaded persists across calls, so after one successful feed load
 * later inits skip it. The remaining methods forward location, authorization and skip events to
 * the router.
 */
package com.selmetec.youla.loader

import com.selmetec.youla.AppInitializingStateManager
import com.selmetec.youla.InitialQuery
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.api.InitialApi
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.LoadingInteractor
import com.selmetec.youla.models.VersionInfo
import com.selmetec.youla.models.ab_config.ConfigMapper
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.services.VersionService
import com.selmetec.youla.util.GoogleWorkAroundFactory
import com.selmetec.youla.utils.AuthActionFilter
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * init info (ab config, version, feed).
 */
class AppInitInteractor(
        private val feedLoader: LoadingInteractor,
        private val keyConfig: KeyConfig,
        private val yExecutors: YExecutors,
        private val configProvider: AbConfigProvider,
        private val versionService: VersionService,
        private val filterManager: RxFilterManager,
        private val loadTimeoutInSeconds: Long,
        private val appInitializingStateManager: AppInitializingStateManager,
        private val appRouter: YAppRouter,
        private val initialApi: InitialApi,
        private val configMapper: ConfigMapper,
        private val authActionFilter: AuthActionFilter,
        private val p2pTokenInteractor: P2pTokenInteractor,
        private val googleWorkAroundFactory: GoogleWorkAroundFactory) {

    /**
     * Volatile because it is written in doOnSuccess on the worker scheduler and read by whichever
     * thread calls loadSecondary. It is set only on success, so a failed feed load is retried on
     * the next call.
     */
    @Volatile
    private var isFeedLoaded: Boolean = false

    /**
     * A getter, so yExecutors.work() is asked again on every access.
     */
    private val scheduler: Scheduler
        get() = yExecutors.work()

    fun init(): Single<Boolean> {
        keyConfig.loadingLock.reset()

        val initialQuery = initialApi.loadInitialData()
            .doOnSubscribe {
            log( "loadInitialData")
        }.map { data: InitialQuery.Data ->
                data.init.version?.let {
                    val version = VersionInfo(it.title, it.message, it.code, it.app.android.id)
                    versionService.initCache(version)
                }

                // A throw from the mapper or from applyConfig turns into an error of this Single.
                val config = configMapper.toConfig(data.init.configApp)
                configProvider.applyConfig(config)
                data
            }.doOnEvent { data, error ->
                p2pTokenInteractor.load()
                log("doOnEvent -> with $data and $error")
                // This report covers the initial query alone; the report after the timeout covers
                // the combined load, so the manager can be called twice per init.
                appInitializingStateManager.onInitDataTryToLoad(error == null)

                log("end ALL")
            }

        // loadSecondary reads isFeedLoaded now, when init is called, not at subscription.
        val pagination = loadSecondary()

        // Both sources run on the work scheduler, and the result is true only if both succeed,
        // since their values are ignored. If the pair takes longer than loadTimeoutInSeconds, the
        // Single fails with a TimeoutException and the sources are disposed.
        return initialQuery.subscribeOn(scheduler)
            .zipWith(pagination, BiFunction { _: InitialQuery.Data, _ -> true })
            .doOnSubscribe { log("start ALL") }
            .timeout(loadTimeoutInSeconds, TimeUnit.SECONDS)
            .doOnEvent { _, error ->
                appInitializingStateManager.onInitDataTryToLoad(error == null)
            }.doAfterTerminate {
                // The Runnable from fix_154855417() is queued after success, error or timeout, but
                // not when the subscriber disposes first.
                yExecutors.workerExecutor.execute(googleWorkAroundFactory.fix_154855417())
            }
    }

    /**
     * With isFeedLoaded true, no feed work is done and true is emitted at once.
     */
    fun loadSecondary(): Single<Boolean> = if (isFeedLoaded) {
        Single.just(true)
    } else {
        loadFeed().subscribeOn(scheduler)
            .doOnSuccess { isFeedLoaded = true }
    }

    /**
     * The state manager is told first, so the router sees the updated state when it tries to enter
     * the app.
     */
    fun onLocationInitialized() {
        appInitializingStateManager.onLocationInitialized()
        appRouter.tryToGetInApp()
    }

    /**
     * An action that is not a YAction reaches the router as null.
     */
    fun onAuthorized(action: Action?) =
        appRouter.tryToGetInApp(action as? YAction)

    /**
     * A skip is honored only for optional auth that getPutAuthSkipped has not already recorded; in
     * every other case only the fallback runs.
     */
    fun onSkipAuthorize(action: Action?, isOptionalAuth: Boolean, fallback: () -> Unit) {
        if (isOptionalAuth && !appInitializingStateManager.getPutAuthSkipped()) {
            authActionFilter.setSkipAction()
            appRouter.tryToGetInApp(action as? YAction)
        } else {
            fallback.invoke()
        }
    }

    /**
     * defer checks isInitialized at subscription time rather than when init builds the chain. When
     * it is not initialized, the result is true without loading the feed. Only the first filter
     * emission is used; if the stream completes empty, firstOrError fails. On an error the filter
     * is null, so loadFirst is skipped, and its return value is not used.
     */
    private fun loadFeed() =
        Single.defer {
            if (appInitializingStateManager.isInitialized()) {
                filterManager.getFilterChanges(getFilterKey())
                    .firstOrError()
                    .doOnEvent { filter, _ ->
                        filter?.let {
                            feedLoader.loadFirst(it)
                        }
                    }
                    .map { true }
            } else {
                Single.just(true)
            }
        }


    private fun log(msg: String) {
    }

    private fun getFilterKey() = keyConfig.supportedFilterKey
}
