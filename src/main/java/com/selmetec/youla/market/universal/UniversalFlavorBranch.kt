/*
 * Works out, for a universal build, which app market the app treats as its own and how usable each
 * market's services are on the device. Three lazily computed service checks, for Google, Huawei
 * and RuStore, feed servicesAvailability. The market property is resolved once from those results,
 * in the order given by UniversalBuildPreferences, and falls back to the device maker. The
 * installer package is read separately and exposed as installedFromMarket; it plays no part in
 * choosing market. Nothing runs at construction: the first read of a property triggers its check,
 * and the result is kept for the life of the instance.
 */
package com.selmetec.youla.market.universal

import android.app.Application
import android.os.Build
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.interfaces.ServiceResult
import com.selmetec.youla.market.rustore.sdk_provider.RuStoreSdkProvider
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import ru.rustore.sdk.core.exception.RuStoreFeatureUnavailableException
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUnknownFeatureException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.pushclient.RuStorePushClient
import timber.log.Timber

class UniversalFlavorBranch(
    private val application: Application,
) : FlavorBranch {
    /**
     * Lazy является default lazy and synchronized.
     */
    private val installedFromMarketLazy = lazy { detectInstallerMarket() }
    /**
     * Reading market runs detectMarket, which in turn forces whichever service lazies it reaches;
     * none of those reads marketLazy back, so there is no cycle.
     */
    private val marketLazy = lazy { detectMarket() }
    private val googleServicesLazy = lazy { checkGoogleAvailability() }
    private val huaweiServicesLazy = lazy { checkHuaweiAvailability() }
    private val rustoreServicesLazy = lazy { checkRustoreAvailability() }

    private val googleAvailability: ServiceResult
        get() = googleServicesLazy.value

    private val huaweiAvailability: ServiceResult
        get() = huaweiServicesLazy.value

    override val installedFromMarket: Market?
        get() = installedMarket

    private val installedMarket: Market?
        get() = installedFromMarketLazy.value

    private val rustoreAvailability: ServiceResult
        get() = rustoreServicesLazy.value

    private val resolvedMarket: Market
        get() = marketLazy.value

    override val market: Market
        get() = resolvedMarket

    /**
     * The when has no else branch, so it must cover every Market value, and adding a Market entry
     * stops compilation here until a check is wired in. Repeated calls return the cached result of
     * the first check.
     */
    override fun servicesAvailability(market: Market): ServiceResult {
        return when (market) {
            Market.Google -> googleAvailability
            Market.Huawei -> huaweiAvailability
            Market.Rustore -> rustoreAvailability
        }
    }

    private fun detectInstallerMarket(): Market? {
        val packageManager = application.packageManager
        val installerPackage = try {
            // API 30 and above read the install-source info; older levels fall back to the
            // deprecated installer-name call.
            if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(application.packageName).installingPackageName
            } else {
                @Suppress("deprecation")
                packageManager.getInstallerPackageName(application.packageName)
            }
        } catch (e: Exception) {
            // Any failure, for example the app's own package not being found, is logged and
            // treated as an unknown installer.
            Timber.e(e)
            null
        }
        // A null installer name, or any package not listed below, yields null.
        return installerPackage?.let {
            when (it) {
                "com.android.vending", "com.google.android.feedback" -> Market.Google
                "com.huawei.appmarket" -> Market.Huawei
                "ru.vk.store" -> Market.Rustore
                else -> null
            }
        }
    }

    /**
     * The two passes use the same order: the first returns the earliest market with complete
     * support, the second the earliest with at least partial support. Each pass returns early, so
     * later markets may never be checked; if Google has complete support, neither the Huawei nor
     * the RuStore check runs. If Google reports only partial support while RuStore reports
     * complete support, the first pass already returns RuStore.
     */
    private fun detectMarket(): Market {
        for (market in UniversalBuildPreferences.preferredMarketsOrdered) {
            if (servicesAvailability(market).completeSupport) {
                return market
            }
        }
        for (market in UniversalBuildPreferences.preferredMarketsOrdered) {
            if (servicesAvailability(market).atLeastPartialSupport) {
                return market
            }
        }
        // With no support from any market, a maker name containing huawei in any letter case gives
        // Huawei, and every other device gives Google.
        return if (Build.MANUFACTURER.contains("huawei", true)) {
            Market.Huawei
        } else {
            Market.Google
        }
    }

    private fun checkGoogleAvailability(): ServiceResult {
        return try {
            // Codes not listed below, and any thrown exception, both end as Unavailable.
            when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)) {
                0 -> ServiceResult.Available
                1 -> ServiceResult.Missing
                2 -> ServiceResult.FunctionPossible
                18 -> ServiceResult.FunctionPossible
                19 -> ServiceResult.FunctionPossible
                else -> ServiceResult.Unavailable
            }
        } catch (e: Exception) {
            Timber.e(e, "Check google services failed")
            ServiceResult.Unavailable
        }
    }

    private fun checkHuaweiAvailability(): ServiceResult {
        return try {
            when (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(application)) {
                0 -> ServiceResult.Available
                1 -> ServiceResult.Missing
                2, 19 -> ServiceResult.FunctionPossible
                9004 -> ServiceResult.Available
                else -> ServiceResult.Unavailable
            }
        } catch (e: Exception) {
            Timber.e(e, "Check huawei services failed")
            ServiceResult.Unavailable
        }
    }

    private fun checkRustoreAvailability(): ServiceResult {
        return try {
            // The SDK is initialized before the push check; a failure here is caught below and
            // reported as Unavailable.
            RuStoreSdkProvider(null).initialize(application)
            // await returns the result directly, so the calling thread waits until the
            // availability check completes; whichever thread first reads RuStore availability,
            // including through market, takes that wait.
            val res = RuStorePushClient.checkPushAvailability(application).await()
            when (res) {
                // An Unavailable result is classified by its cause: not installed means Missing,
                // the four causes listed next mean FunctionPossible, and any other cause is logged
                // and counted as Unavailable.
                FeatureAvailabilityResult.Available -> ServiceResult.Available
                is FeatureAvailabilityResult.Unavailable -> when (res.cause) {
                    is RuStoreNotInstalledException -> ServiceResult.Missing
                    is RuStoreOutdatedException -> ServiceResult.FunctionPossible
                    is RuStoreUserUnauthorizedException -> ServiceResult.FunctionPossible
                    is RuStoreFeatureUnavailableException -> ServiceResult.FunctionPossible
                    is RuStoreUnknownFeatureException -> ServiceResult.FunctionPossible
                    else -> {
                        Timber.e(res.cause, "Check rustore services. Got unexpected error")
                        ServiceResult.Unavailable
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from initialization or from await end here as Unavailable.
            Timber.e(e, "Check rustore services failed")
            ServiceResult.Unavailable
        }
    }
}
