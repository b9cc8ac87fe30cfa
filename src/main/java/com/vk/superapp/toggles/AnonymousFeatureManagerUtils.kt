/*
 * Sets up the anonymous feature manager once per process and afterwards only triggers syncs. The
 * first call to initOrSyncIfRequired wins an atomic flag and builds a config factory from the
 * state's settings with a fresh update source. It then sets up fast storage on the state's
 * executor and initialises the manager with a lazily created SharedPreferences repository. Later
 * calls skip initialisation and go straight to a sync, with trySyncForce taking precedence over
 * isSyncWithInit. clear and trySyncAfterLogout use the manager held in the global SDK config and
 * do nothing until the SDK is initialised.
 */
package com.vk.superapp.toggles

import android.content.Context
import android.content.SharedPreferences
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import com.vk.toggle.FeatureManager
import com.vk.toggle.anonymous.AnonymousFeatureManager
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.FeatureRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Utility class for managing anonymous feature initialization and synchronization.
 */
@InternalVkSdkApi
object AnonymousFeatureManagerUtils {
    /**
     * Process-wide guard that is never reset here, so initialisation runs at most once even when
     * calls race across threads.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Initializes or synchronizes anonymous feature manager state and performs actions once during startup.
     *
     * @param context The application context used to initialize the repository.
     * @param state The state containing configuration settings for the anonymous feature manager.
     */
    fun initOrSyncIfRequired(
        context: Context,
        state: AnonymousFeatureManagerState
    ) {
        val anonymousFeatureManager = state.anonymousFeatureSettings.anonymousFeatureManager
        // Branch order decides the outcome. For example, a first call with trySyncForce true
        // initialises and syncs inside initManager. A second call with both flags true only
        // reaches the trySyncForce branch and passes false, whatever the login state. When no
        // branch matches, the call does nothing.
        when {
            // compareAndSet succeeds for exactly one caller, so concurrent callers cannot both
            // initialise.
            initialized.compareAndSet(false, true) -> {
                initWithState(state, anonymousFeatureManager, context)
            }
            state.trySyncForce -> {
                sync(anonymousFeatureManager)
            }
            state.isSyncWithInit -> {
                anonymousFeatureManager.trySync(superappAuth.isLoggedIn())
            }
        }
    }

    /**
     * Clears all anonymous features of the configured feature manager, if the SDK is initialized.
     */
    fun clear() {
        if (SuperappKitCommon.isInitialized()) {
            SuperappKitCommon.config.anonymousFeatureSettings.anonymousFeatureManager.clearFeatures()
        }
    }

    /**
     * Synchronizes anonymous features with the provided feature manager.
     *
     * @param featureManager The feature manager to trigger synchronization.
     */
    fun sync(featureManager: AnonymousFeatureManager) {
        // Passes false for the logged-in flag regardless of the real auth state.
        featureManager.trySync(false)
    }

    /**
     * Same sync as above, but on the manager from the global SDK config.
     */
    fun trySyncAfterLogout() {
        if (SuperappKitCommon.isInitialized()) {
            SuperappKitCommon.config.anonymousFeatureSettings.anonymousFeatureManager.trySync(false)
        }
    }

    /**
     * Each repository store name maps to its own private preferences file.
     */
    private fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun createUpdateSource(): FeatureManager.FeatureUpdateSource {
        return AnonymousFeatureMangerUpdateSource()
    }

    /**
     * Wrapped in lazy by initManager, so preferences are only opened when the toggle manager first
     * asks for the repository.
     */
    private fun createRepository(context: Context): FeatureRepository = FeatureRepository
        .createPreferences { name ->
            getPreferences(context, name)
        }

    private fun initWithState(
        state: AnonymousFeatureManagerState,
        manager: AnonymousFeatureManager,
        context: Context
    ) {
        // The featureSourceProvider lambda builds a new update source each time it is invoked.
        initManager(
            manager = manager,
            state = state,
            context = context,
            factory = AnonymousFeatureManagerConfigFactory(
                shouldPreloaded = state.anonymousFeatureSettings.shouldPreloaded,
                featuresProvider = state.anonymousFeatureSettings.featuresProvider,
                featureSourceProvider = {
                    createUpdateSource()
                }
            )
        )
    }

    private fun initManager(
        manager: AnonymousFeatureManager,
        state: AnonymousFeatureManagerState,
        context: Context,
        factory: AnonymousFeatureManagerConfigFactory
    ) {
        val storageRepository = lazy { createRepository(context) }
        SuperAppKitPerformanceRouter.initTimeTracker()
        // Fast storage is configured before init, caching only these four keys and doing its work
        // on the state's executor.
        manager.initFastStorage(
            ToggleManager.FastStorageConfig(
                cacheKeys = setOf(
                    "sak_vk_ru_android",
                    "vkc_tracer_perf_sdk_start",
                    "vkc_sdk_session_management",
                    "vkc_disable_refresh_for_stat"
                ),
                executor = state.executor
            )
        )
        // The config reads the state's preload flag and feature list; the features themselves are
        // resolved lazily against this manager.
        manager.init(
            factory.create(
                storageRepositoryProvider = storageRepository,
                manager = manager
            )
        )
        if (state.trySyncForce) {
            // sync is called
            manager.trySync(isLoggedIn = false)
        } else if (state.isSyncWithInit) {
            manager.trySync(isLoggedIn = superappAuth.isLoggedIn())
        }
    }
}
