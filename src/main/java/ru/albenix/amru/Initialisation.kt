/*
 * Runs one-time app startup on the UI thread. It touches analytics and several other Registry
 * components, applies data migrations registered for versions 290, 291 and 292, and starts a check
 * that logs profiles with no phone. It then subscribes to authorization changes and fetches the
 * server config. Several helpers only read a Registry property and never use the value. On login
 * the auth subscription loads the profile and reloads favorites. On logout it clears user
 * settings, the advert draft, pending uploads and favorites caches.
 */
package ru.albenix.amru

import ru.am.kutils.service.UIExecutor
import ru.am.kutils.sugar.Action
import ru.albenix.amru.migration.to290
import ru.albenix.amru.migration.to291
import ru.albenix.amru.migration.to292
import ru.albenix.amru.model.User
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.retrieveServerConfig
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * This is a module-level guard that makes repeated initAll calls return at once.
 */
private var initialized: Boolean = false

fun initAll() {
    if (initialized) return
    // The thread check comes before the flag is set, so a call that throws off the UI thread
    // leaves a later UI-thread call free to run.
    if (!UIExecutor.isUiThread()) throw IllegalStateException("Not an UI thread")
    initialized = true
    initAnalytics()
    migrate()
    initUiComponents()
    initOtherComponents()
    subscribeAuth()
    retrieveServerConfig(Registry.registry().serverApi).subscribe()
}

private fun initUiComponents() {
    Registry.registry().uiExecutor
    Registry.registry().uiHandler
}

private fun migrate() {
    val migrationManager = Registry.registry().migrationManager
    // Each migration is keyed by its version number and must be registered before migrate() is
    // subscribed.
    migrationManager.set(290, to290)
    migrationManager.set(291, to291)
    migrationManager.set(292, to292)
    migrationManager.migrate().doOnComplete { }.subscribe()
}

private fun initOtherComponents() {
    Registry.registry().photosUploader
    val log = Registry.registry().provideServerLog("Profile Without Phone")
    // Whenever the profile emits a user whose phone is null or empty, the whole user object is
    // sent to the server log as JSON.
    Registry.registry().clearNetSubscriber.user.profile.subscribe(ExtendedRequestCallback.callback(Action<User> { user ->
        if (user.phone.isNullOrEmpty()) {
            log.log(Registry.registry().gson.toJson(user))
        }
    }))
}

private fun initAnalytics() {
    Registry.registry().analyticsTracker
}

private fun subscribeAuth() {
    // A true value fetches the profile into user settings and reloads favorites; a false value
    // clears the per-user state.
    Registry.registry().authorizer.subscribe(Action<Boolean> { authorized ->
        if (authorized) {
            Registry.registry().serverApi.getProfile(ExtendedRequestCallback.callback(Action<User> {
                Registry.registry().userSettings.setProfileData(it)
            }))
            Registry.registry().amFavoritesProvider.reload()
        } else {
            Registry.registry().userSettings.clear()
            AdvertOptionsSource.clearDraft()
            Registry.registry().photosUploader.clear()
            Registry.registry().amFavoritesProvider.clearCaches()
        }
    })
}

/**
 * This is not part of initAll and only forwards to the server API.
 */
fun preloadDictionaries() {
    Registry.registry().serverApi.preloadDictionaries()
}
