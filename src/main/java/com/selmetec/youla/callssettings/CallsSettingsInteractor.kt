/*
 * Keeps two copies of the calls settings, the one last known from the server and a local draft,
 * and publishes the draft through settingsObservable after every change. setInitialSettings seeds
 * both copies once; after that, account user changes carrying different settings replace both
 * copies, dropping any local edits. The setters change only the draft, needApplyUpdates compares
 * it with the server copy, and applyUpdates sends it to the server under the "call" key and
 * reports analytics when that completes. onCleared disposes the held subscriptions.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.services.UserService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONObject

class CallsSettingsInteractor @Inject constructor(
    private val userService: UserService,
    private val callsSettingsAnalytics: CallsSettingsAnalytics,
    accountManager: YAccountManager
) {
    private val CALLS_SETTINGS_KEY = "call"
    private val settingsPublisher = PublishSubject.create<CallsSettings>()
    val settingsObservable: Observable<CallsSettings> = settingsPublisher
    private val changeSettingsErrorPublisher = PublishSubject.create<Throwable>()
    val settingsErrorObservable: Observable<Throwable> = changeSettingsErrorPublisher

    private var userChangesDisposable: Disposable? = null
    
    private var updateCallsSettingsDisposable: Disposable? = null

    private var serverSettings: CallsSettings? = null
    private var localCallsSettings: CallsSettings? = null

    init {
        userChangesDisposable = accountManager.userChanges().subscribe {
            // Ignored until setInitialSettings has run, because serverSettings is still null
            // before then.
            if (serverSettings != null && serverSettings != it.callsSettings) {
                serverSettings = it.callsSettings
                localCallsSettings = serverSettings
                postCallsSettings()
            }
        }
    }

    fun setInitialSettings(callsSettings: CallsSettings){
        // Only the first call takes effect; later calls leave both copies and any local edits as
        // they are.
        if (serverSettings == null) {
            serverSettings = callsSettings
            localCallsSettings = callsSettings
            postCallsSettings()
        }
    }

    fun onCleared() {
        userChangesDisposable?.dispose()
        updateCallsSettingsDisposable?.dispose()
    }

    fun setAnyCallsEnabled(enabled: Boolean) {
        // Sets all three flags to the same value; before initialization the draft is null, copy is
        // skipped and nothing is published.
        localCallsSettings = localCallsSettings?.copy(
            anyCallEnabled = enabled,
            systemCallEnabled = enabled,
            p2pCallEnabled = enabled
        )
        postCallsSettings()
    }

    // Calls stay enabled only while at least one call type remains on.
    fun setSystemCallsEnabled(enabled: Boolean) {
        // Example: with any on and p2p off, turning system off gives any off; turning system on
        // again leaves any off, because this formula can only keep it on or turn it off.
        localCallsSettings = localCallsSettings?.copy(
            anyCallEnabled = (localCallsSettings?.anyCallEnabled ?: false) && (enabled || (localCallsSettings?.p2pCallEnabled ?: false)),
            systemCallEnabled = enabled,
        )
        postCallsSettings()
    }

    fun setP2pCallsEnabled(enabled: Boolean) {
        // Same rule as setSystemCallsEnabled, with the system and p2p flags swapped.
        localCallsSettings = localCallsSettings?.copy(
            anyCallEnabled = (localCallsSettings?.anyCallEnabled ?: false) && (enabled || (localCallsSettings?.systemCallEnabled ?: false)),
            p2pCallEnabled = enabled,
        )
        postCallsSettings()
    }

    fun setFromTime(date: Date) {
        localCallsSettings = localCallsSettings?.copy(
            callEnabledFrom = date
        )
        postCallsSettings()
    }

    fun setToTime(date: Date) {
        localCallsSettings = localCallsSettings?.copy(
            callEnabledTo = date
        )
        postCallsSettings()
    }

    fun needApplyUpdates(): Boolean {
        // False before initialization; true once any field of the draft, including either time,
        // differs from the server copy.
        return localCallsSettings != null && localCallsSettings != serverSettings
    }

    fun applyUpdates(timeZone: TimeZone): Completable {
        return userService
            .updateCurrentUserSettings(CALLS_SETTINGS_KEY) {
                val settings = localCallsSettings
                JSONObject().apply {
                    // With no draft, an empty JSON object is sent.
                    if (settings != null) {
                        // Locale.US keeps the digits Latin whatever the device locale; the passed
                        // time zone sets the wall-clock time and the offset written.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
                        simpleDateFormat.timeZone = timeZone
                        put("any_call_enabled", settings.anyCallEnabled)
                        put("system_call_enabled", settings.systemCallEnabled)
                        put("p2p_call_enabled", settings.p2pCallEnabled)
                        put("call_enabled_from", simpleDateFormat.format(settings.callEnabledFrom))
                        put("call_enabled_to", simpleDateFormat.format(settings.callEnabledTo))
                    }
                }
            }
            .ignoreElement()
            .doOnComplete {
                // serverSettings is not updated here, so needApplyUpdates stays true until a user
                // change arrives with the new settings.
                localCallsSettings?.let {
                    callsSettingsAnalytics.callsSettingsChanged(it, timeZone)
                }
            }
    }

    /**
     * PublishSubject does not replay, so a subscriber added later misses earlier drafts until the
     * next change.
     */
    private fun postCallsSettings() {
        localCallsSettings?.apply {
            settingsPublisher.onNext(this)
        }
    }
}
