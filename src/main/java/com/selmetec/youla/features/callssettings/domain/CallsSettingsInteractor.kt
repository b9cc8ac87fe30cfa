/*
 * Holds the calls settings being edited: a baseline taken from the user profile and a working copy
 * that the setters change, with every change pushed to settingsObservable. On creation it
 * refreshes the current user and then follows the cached user, replacing both copies when the
 * stored settings differ from the baseline. needApplyUpdates compares the two copies, and
 * applyUpdates sends the working copy to the server and logs analytics only on success. onCleared
 * must be called to stop the user subscription.
 */
package com.selmetec.youla.features.callssettings.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class CallsSettingsInteractor @Inject constructor(
        private val userService: UserServiceProvider,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val callsSettingsAnalytics: CallsSettingsAnalytics,
        schedulersFactory: SchedulersFactory
) {

    private val analyticsSourceName = "call"

    /**
     * Settings given become the baseline and the current settings and are emitted; null is
     * ignored. setInitialSettings takes only the first.
     */
    var initialSettings : CallsSettings? = null
        set(value) {
            if (value != null) {
                field = value
                currentSettings = value
                emitCurrentSettings()
            }
        }
    /**
     * Working copy edited by the setters. While it is null, every setter leaves it null and emits
     * nothing.
     */
    private var currentSettings : CallsSettings? = null

    /**
     * A PublishSubject keeps no last value, so subscribers only see settings emitted after they
     * subscribe.
     */
    private val settingsSubject: PublishSubject<CallsSettings> = PublishSubject.create()
    val settingsObservable: Observable<CallsSettings> = settingsSubject

    private var pendingDisposable : Disposable? = null
    private var userSubscription: Disposable?

    init {
        // Runs the user refresh on the work scheduler and applies results on main, so the settings
        // fields change on the main thread. Any error is swallowed and ends this subscription.
        userSubscription = userService.updateCurrentUser()
                .flatMapPublisher { user -> cachedUserPublisher(user) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ user -> applyCachedSettings(user) }, { error -> ignoreError(error) })
    }

    private fun ignoreError(throwable: Throwable) {
        // Игнорируем ошибку
    }

    private fun cachedUserPublisher(user: UserEntity) = currentUserInfoProvider.getCachedUserFlowable()

    private fun applyCachedSettings(user: UserEntity) {
        val initial = initialSettings
        // Acts only once a baseline exists and the profile's settings differ from it. It then
        // overwrites both copies, so any unsaved edits are dropped.
        if (initial != null && initial != user.callsSettings) {
            val newSettings = user.callsSettings
            initialSettings = newSettings
            currentSettings = newSettings
            emitCurrentSettings()
        }
    }

    /**
     * Builds the request body, which is an empty object when there is no working copy. Times use a
     * date-time pattern with an offset, rendered in the given zone and in the US locale.
     */
    private fun buildSettingsJson(timeZone: TimeZone): JSONObject {
        val settingsJson = JSONObject()
        val settings = currentSettings
        if (settings != null) {
            val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
            timeFormat.timeZone = timeZone
            settingsJson.put("any_call_enabled", settings.anyCallEnabled)
            settingsJson.put("system_call_enabled", settings.systemCallEnabled)
            settingsJson.put("p2p_call_enabled", settings.p2pCallEnabled)
            settingsJson.put("call_enabled_from", timeFormat.format(settings.callEnabledFrom))
            settingsJson.put("call_enabled_to", timeFormat.format(settings.callEnabledTo))
        }
        return settingsJson
    }

    private fun logAppliedSettings(timeZone: TimeZone) {
        val settings = currentSettings
        if (settings != null) {
            callsSettingsAnalytics.callsSettingsChanged(settings, timeZone)
        }
    }

    /**
     * True only when a working copy exists and differs from the baseline by CallsSettings
     * equality.
     */
    fun needApplyUpdates(): Boolean {
        return currentSettings != null && currentSettings != initialSettings
    }

    fun onCleared() {
        userSubscription?.dispose()
        pendingDisposable?.dispose()
    }

    private fun emitCurrentSettings() {
        val settings = currentSettings
        if (settings != null) {
            settingsSubject.onNext(settings)
        }
    }

    /**
     * The body is passed as a lambda, so it reads the working copy whenever the user service
     * invokes it. The analytics event fires only after the request completes, so a failed save
     * logs nothing.
     */
    fun applyUpdates(timeZone: TimeZone): Completable {
        return userService
                .updateCurrentUserSettings(analyticsSourceName) { buildSettingsJson(timeZone) }
                .ignoreElement()
                .doOnComplete { (logAppliedSettings(timeZone))}
    }

    /**
     * The master switch forces both call kinds to the same value.
     */
    fun setAnyCallsEnabled(value: Boolean) {
        currentSettings = currentSettings?.copy(
                anyCallEnabled = value,
                systemCallEnabled = value,
                p2pCallEnabled = value
        )
        emitCurrentSettings()
    }

    /**
     * anyCallEnabled stays true only if it was already true and some kind remains on. For example,
     * from any=true, system=true, p2p=false, disabling system gives any=false; enabling a kind
     * never turns it on.
     */
    fun setSystemCallsEnabled(enabled: Boolean) {
        currentSettings = currentSettings?.copy(
                anyCallEnabled = currentSettings?.anyCallEnabled == true && (enabled || currentSettings?.p2pCallEnabled == true),
                systemCallEnabled = enabled)
        emitCurrentSettings()
    }

    fun setFromTime(date: Date) {
        currentSettings = currentSettings?.copy(callEnabledFrom = date)
        emitCurrentSettings()
    }

    fun setToTime(date: Date) {
        currentSettings = currentSettings?.copy(callEnabledTo = date)
        emitCurrentSettings()
    }

    /**
     * Applies the same rule as setSystemCallsEnabled with the kinds swapped. For example, from
     * any=true, system=false, p2p=true, disabling p2p sets any to false.
     */
    fun setP2pCallsEnabled(enabled: Boolean) {
        currentSettings = currentSettings?.run {
            copy(anyCallEnabled = anyCallEnabled && (enabled || systemCallEnabled),
            p2pCallEnabled = enabled)
        }
        emitCurrentSettings()
    }

    // The property setter holds the logic; this JVM name keeps the call form apart from it.
    @JvmName("applyInitialSettings")
    fun setInitialSettings(callsSettings: CallsSettings) {
        // Выставляем эти настройки только в случае если они еще не были проставлены
        if (initialSettings == null) initialSettings = callsSettings
    }
}
