/*
 * Turns the steps of the Max messenger verification and install flow into registration funnel
 * events, each sent through RegistrationFunnelsTracker.event. Every RuStore seamless install
 * callback starts from a fresh list made by rustoreSeamlessFields, so those events carry
 * APP_MARKET_NAME set to the RUSTORE_SEAMLESS value. The error callback adds an ERROR_CODE field
 * to that list. The tap and market-open callbacks build their own one-field lists. The return,
 * timeout, refusal, app-open and open-failed callbacks send only the event type. The class keeps
 * no state between calls, and each call sends exactly one event.
 */
package com.vk.registration.funnels.maxmessenger

import android.content.Context
import com.vk.api.sdk.utils.VKUtils
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.analytics.MaxMessengerAnalytics

internal class MaxMessengerAnalyticsImpl : MaxMessengerAnalytics {

    override fun onMaxNowDownloadedForSeamlessInstall() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_MAX_MESSENGER_NOT_DOWNLOADED_ERROR,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreSeamlessInstallStarted() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_STARTED,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreSeamlessInstallSuccess() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_SUCCESS,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreSeamlessInstallCanceled() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_CANCEL,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreSeamlessInstallError(errorCode: Int) {
        // The list is built anew on each call, so appending the error code here never touches the
        // fields of any other event.
        val fields = rustoreSeamlessFields()
        // The code goes in the last argument as decimal text, so errorCode -3 is sent as "-3". The
        // two middle arguments stay empty strings, like every other field item in this class.
        fields.add(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.ERROR_CODE,
                "",
                "",
                errorCode.toString()
            )
        )
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_ERROR,
            fields
        )
    }

    override fun onRustoreSeamlessInstallUnknownError() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_UNKNOWN_ERROR,
            rustoreSeamlessFields()
        )
    }

    override fun onOpenMaxButtonTapped(appContext: Context) {
        // The value is worked out at tap time from the packages installed right then, so it shows
        // the device state at the moment the user pressed the button.
        val installedAppsString = getInstalledAppsString(appContext)
        val item = SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.INSTALLED_APPS,
            "",
            "",
            installedAppsString
        )
        // This event carries only the installed apps field, not the RuStore market field that the
        // seamless install events get.
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.GO_TO_MAX_TAP,
            arrayListOf(item)
        )
    }

    override fun onReturnFromMaxApp() {
        // These events are sent with no field list, so the tracker receives only the event type.
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RETURN_FROM_MAX_APP
        )
    }

    override fun onTimedOutAlertShowed() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.ALERT_VERIFICATION_BY_MAX_MESSENGER_TIMEOUT
        )
    }

    override fun onVerificationRefused() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.VERIFICATION_BY_MAX_MESSENGER_CANCEL
        )
    }

    override fun onMaxAppOpen() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.MAX_APP_OPENED
        )
    }

    override fun onRustoreSupportsSeamlessInstall() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_AVAILABLE,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreServiceConnectionStarted() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_SERVICE_CONNECTION,
            rustoreSeamlessFields()
        )
    }

    override fun onRustoreServiceConnectionFailed() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.RUSTORE_SEAMLESS_INSTALL_SERVICE_CONNECTION_ERROR,
            rustoreSeamlessFields()
        )
    }

    override fun onAppMarketOpen(marketName: MaxMessengerAnalytics.MarketName) {
        // The chosen market's value string is reported under APP_MARKET_NAME, the same key that
        // rustoreSeamlessFields fills with RUSTORE_SEAMLESS. Both paths therefore report the
        // market under one field name.
        val item = SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.APP_MARKET_NAME,
            "",
            "",
            marketName.value
        )
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.APP_MARKET_OPENED,
            arrayListOf(item)
        )
    }

    override fun onAppMarketOpenFailed() {
        RegistrationFunnelsTracker.event(
            SchemeStatSak.TypeRegistrationItem.EventType.OPEN_MARKET_FAILED
        )
    }

    /**
     * RuStore is checked before Max, so the order in the result is fixed. With both installed, the
     * result is rustorePackage, then ", ", then maxPackage. With one installed, it is just that
     * package name. With neither, the joined list has no names.
     */
    override fun getInstalledAppsString(appContext: Context): String {
        val isRustoreInstalled = VKUtils.isAppInstalled(appContext, rustorePackage)
        val isMaxInstalled = VKUtils.isAppInstalled(appContext, maxPackage)
        val installedApps = ArrayList<String>()
        if (isRustoreInstalled) {
            installedApps.add(rustorePackage)
        }
        if (isMaxInstalled) {
            installedApps.add(maxPackage)
        }
        return installedApps.joinToString(", ")
    }

    /**
     * These are the package names that getInstalledAppsString checks. Being private, they are
     * visible only inside this class.
     */
    private companion object {
        const val maxPackage = "ru.oneme.app"
        const val rustorePackage = "ru.vk.store"

        // Fields shared by all RuStore seamless install events: the market name
        fun rustoreSeamlessFields(): ArrayList<SchemeStatSak.RegistrationFieldItem> {
            // The function returns a new mutable ArrayList on every call.
            // onRustoreSeamlessInstallError depends on this when it appends to the result without
            // copying it first.
            val item = SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.APP_MARKET_NAME,
                "",
                "",
                MaxMessengerAnalytics.MarketName.RUSTORE_SEAMLESS.value
            )
            return arrayListOf(item)
        }
    }
}
