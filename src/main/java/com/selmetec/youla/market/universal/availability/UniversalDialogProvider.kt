/*
 * Builds the dialog to show when a services check says an update is needed, and routes on which
 * market's code the result carries. Results come from UniversalServicesChecker, whose tagged codes
 * choose among three market dialog providers. Each provider is created only on first use and then
 * reused.
 */
package com.selmetec.youla.market.universal.availability

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import com.selmetec.youla.market.google.availability.GooglePlayServicesDialogProvider
import com.selmetec.youla.market.huawei.availability.HuaweiServicesDialogProvider
import com.selmetec.youla.market.huawei.presentation.intent.HuaweiIntentProvider
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.market.rustore.availability.RustoreServicesDialogManager
import com.selmetec.youla.market.rustore.availability.RustoreServicesDialogProvider
import com.selmetec.youla.utils.dagger.toDaggerLazy
import javax.inject.Provider

class UniversalDialogProvider(
    private val preferences: Provider<SharedPreferences>,
) : ServicesDialogProvider {

    private val googleDialogProviderLazy = lazy { createGoogleDialogProvider() }

    private val huaweiDialogProviderLazy = lazy { createHuaweiDialogProvider() }

    private val rustoreDialogProviderLazy = lazy { createRustoreDialogProvider() }

    private val googleDialogProvider: GooglePlayServicesDialogProvider
        get() = googleDialogProviderLazy.value

    private val huaweiDialogProvider: HuaweiServicesDialogProvider
        get() = huaweiDialogProviderLazy.value

    private val rustoreDialogProvider: RustoreServicesDialogProvider
        get() = rustoreDialogProviderLazy.value

    /**
     * Google and Huawei providers receive the result unchanged, since their codes expose the raw
     * integer. The RuStore provider instead gets a new result built from the unwrapped RuStore
     * code with the same update flag, so it sees the code type its own checker produced.
     */
    override fun get(activity: Activity, res: ServicesAvailabilityResult): Dialog? {
        // No update needed means no dialog, whatever the code. Success also yields null even when
        // an update is flagged, and any code type other than the four universal ones falls to else
        // and yields null.
        return when (res.isUpdateNeeded.not()) {
            true -> null
            else -> when (val result = res.resultCode) {
                is UniversalAvailabilityResult.Success -> null
                is UniversalAvailabilityResult.Google ->
                    googleDialogProvider.get(activity, res)
                is UniversalAvailabilityResult.Huawei ->
                    huaweiDialogProvider.get(activity, res)
                is UniversalAvailabilityResult.Rustore ->
                    rustoreDialogProvider.get(
                        activity, ServicesAvailabilityResult(result.rustoreResult, res.isUpdateNeeded)
                    )
                else -> null
            }
        }
    }

    private fun createGoogleDialogProvider(): GooglePlayServicesDialogProvider {
        return GooglePlayServicesDialogProvider()
    }

    private fun createHuaweiDialogProvider(): HuaweiServicesDialogProvider {
        return HuaweiServicesDialogProvider()
    }

    /**
     * The dialog manager, and the SharedPreferences taken from preferences, are created only when
     * the wrapped lazy is first read, not when this provider is built.
     */
    private fun createRustoreDialogProvider(): RustoreServicesDialogProvider {
        return RustoreServicesDialogProvider(
            HuaweiIntentProvider(),
            lazy { createRustoreDialogManager() }.toDaggerLazy(),
        )
    }

    private fun createRustoreDialogManager(): RustoreServicesDialogManager {
        return RustoreServicesDialogManager(
            preferences.get(),
        )
    }
}
