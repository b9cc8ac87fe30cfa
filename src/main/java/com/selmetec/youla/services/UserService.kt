/*
 * Fetches, updates and caches the current user's profile through the user API, and keeps the
 * install-bonus and callback-code state. Loads by id, slug or custom request go through
 * ensureUserLocation, which may geocode and save a location. The result is then written to the
 * account cache by withCacheUpdate. Settings updates build a JSON body, send it to the current
 * user's URI and refresh the cache the same way. Callback codes are kept in SharedPreferences with
 * the id of the user who owns them, and in-memory AtomicReferences hold per-session flags read by
 * provideAuthParams.
 */
package com.selmetec.youla.services

import android.content.SharedPreferences
import android.net.Uri
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.api.UserApi
import com.selmetec.youla.auth.toUserEntity
import com.selmetec.youla.database.models.User
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.location.LocationCache
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.isValid
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.promocode.PromocodeScreenData
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.cache.AccountCache
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.USER_ANON_ID
import com.selmetec.youla.utils.ktx.ensureId
import com.selmetec.youla.utils.ktx.toJson
import com.selmetec.youla.utils.ktx.toLocationSettingsJson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserService @Inject constructor(private val store: SharedPreferences,
                                      val userCache: AccountCache,
                                      private val userApi: UserApi,
                                      private val locationCache: LocationCache,
                                      private val geoCoder: GeoCoderInteractor,
                                      private val locationManager: RxLocationManager,
                                      private val geoCoderInteractor: GeoCoderInteractor, private val yAccountManager: YAccountManager) {

    /**
     * The code and its owner id are stored together so that userCallbacCode returns the code only
     * to the user who saved it.
     */
    private val callbackCodeKey = "user_callbackcode_sp_key"
    private val callbackCodeOwnerKey = "user_callbackcode_owner_sp_key"
    /**
     * Holds the "new_install" marker that the init block reads, so the in-memory callbackCode
     * comes back after the process restarts.
     */
    private val installBonusCallbackKey = "sp_install_bonus_callback_key"

    /**
     * Memory only. A value of "new_install" makes provideAuthParams report a new install.
     * clearParams resets it, but the stored marker stays until clearUserCallback.
     */
    private val callbackCode = AtomicReference<String>()
    private val infoBlocFeature = AtomicReference<String>()
    /**
     * Public, so other code can read and set it; clearPromocodeData resets it to null.
     */
    val banPromocodeScreenData = AtomicReference<PromocodeScreenData?>()

    init {
        // setNewInstallCallbackCode also rewrites the stored marker with the same value before
        // setting callbackCode.
        if (store.getString(installBonusCallbackKey, "") == "new_install") setNewInstallCallbackCode()
    }

    fun currentUserId(): String = userCache.userId.ensureId()

    fun updateCurrentUser() = loadUserById(currentUserId())

    fun loadUserById(id: String): Single<LocalUser> = loadUser(User.URI.USER(id))
    private fun loadUserBySlug(slug: String): Single<LocalUser> = loadUser(User.URI.USER_SLUG(slug))

    /**
     * A non-empty id wins over the slug. When both are null or empty, the returned Single fails
     * with IllegalStateException rather than throwing at call time.
     */
    fun loadUserByAction(userAction: UserAction): Single<UserEntity> {
        return if (!userAction.userId.isNullOrEmpty()) {
            loadUserById(userAction.userId!!).map(LocalUser::toUserEntity)
        } else if (!userAction.slug.isNullOrEmpty()) {
            loadUserBySlug(userAction.slug!!).map(LocalUser::toUserEntity)
        } else {
            Single.error(IllegalStateException("No id or slug"))
        }
    }

    /**
     * Sends an empty JSON body to the card-reset URI. Unlike the loads, the response is not
     * written to the account cache.
     */
    fun cardReset(): Single<LocalUser> = userApi.updateUser(User.URI.CARD_RESET(currentUserId()), JSONObject())

    fun setNewInstallCallbackCode() {
        store.edit()
                .putString(installBonusCallbackKey, "new_install")
                .apply()
        callbackCode.set("new_install")
    }

    fun clearParams() {
        infoBlocFeature.set(null)
        callbackCode.set(null)
    }

    fun clearPromocodeData() {
        banPromocodeScreenData.set(null)
    }

    /**
     * The block runs right away on the calling thread, not when the returned Single is subscribed.
     */
    fun updateCurrentUserSettings(key: String, settingsBlock: () -> JSONObject): Single<LocalUser> {
        return updateCurrentUserSettings(key, settingsBlock())
    }

    /**
     * Wraps the settings under key. For example, key "settings" and {"a":1} become the body
     * {"settings":{"a":1}}.
     */
    fun updateCurrentUserSettings(key: String, settings: JSONObject): Single<LocalUser> {
        val newUser = JSONObject().apply {
            put(key, settings)
        }
        return updateCurrentUserSettings(newUser)
    }

    /**
     * Every settings overload ends here, and each successful response replaces the cached current
     * user.
     */
    fun updateCurrentUserSettings(userJson: JSONObject): Single<LocalUser> {
        return userApi.updateUser(User.URI.USER(currentUserId()), userJson)
                .withCacheUpdate()
    }

    fun updateCurrentUserSettings(localUser: LocalUser): Completable {
        // Without a needed update or an authorised account, it completes at once and sends no
        // request.
        return if (localUser.needUpdateLocation() && yAccountManager.isAuthorised()) {
            // A null custom location, a failed geocode or a failed request all end as errors. The
            // onErrorResumeNext below logs them and completes, so this Completable does not emit
            // errors.
            Single.fromCallable {
                locationManager.getCustomLocation()?.toEntityLocation()
            }.flatMap {
                it.geoCodedLocation()
            }.map {
                // The location goes under a top-level "location" key, while ensureUserLocation
                // nests it under "settings".
                JSONObject().put("location", it.toCommonLocation().toLocationSettingsJson())
            }.flatMap {
                updateCurrentUserSettings(it)
            }.ignoreElement()
                    .onErrorResumeNext { throwable ->
                        Timber.e(throwable)
                        Completable.complete()
                    }
        } else {
            Completable.complete()
        }
    }

    /**
     * A null or empty code returns early, so any code and owner stored earlier remain.
     */
    fun saveUserCallbackCode(user: LocalUser) {
        if (user.callbackCode.isNullOrEmpty()) return
        store.edit()
                .putString(callbackCodeOwnerKey, user.id)
                .putString(callbackCodeKey, user.callbackCode)
                .apply()
    }

    /**
     * Reads preferences on subscription. Without a stored owner the "no_owner" default is compared
     * with the current id, and a mismatch yields an empty string.
     */
    fun userCallbacCode(): Single<String> {
        return Single.fromCallable {
            val code = store.getString(callbackCodeKey, "")
            val owner = store.getString(callbackCodeOwnerKey, "no_owner")
            if (owner == currentUserId()) code else ""
        }
    }

    /**
     * Targets the given user's id with its putJson body and does not update the account cache.
     */
    fun updateUser(user: LocalUser): Single<LocalUser> = userApi.updateUser(User.URI.USER(user.id), user.putJson)

    fun updateShortName(shortName: String): Single<LocalUser> {
        return userApi.updateUser(User.URI.USER_SHORT_NAME(currentUserId()),
                JSONObject().put("short_name", shortName)).withCacheUpdate()
    }

    /**
     * With callbackCode "new_install" the flag is built from true; after clearParams or on a fresh
     * start without the stored marker, it is built from false.
     */
    fun provideAuthParams(): Map<String, String> {
        return mapOf(
                "new_install" to TypeFormatter.paramBooleanValue("new_install" == callbackCode.get())
        )
    }

    fun customUserRequest(requestFunction: () -> Request): Single<LocalUser> = loadUser(requestFunction())

    /**
     * Removes only the stored entries, so the next start no longer restores "new_install". The
     * in-memory callbackCode stays until clearParams.
     */
    fun clearUserCallback() {
        store.edit()
                .remove(installBonusCallbackKey)
                .remove(callbackCodeKey)
                .remove(callbackCodeOwnerKey)
                .apply()
    }

    /**
     * Both overloads differ only in how the request is given, and both geocode before caching.
     */
    private fun loadUser(uri: Uri): Single<LocalUser> = userApi
            .loadUser(uri)
            .flatMap { ensureUserLocation(it) }
            .withCacheUpdate()

    private fun loadUser(request: Request): Single<LocalUser> = userApi
            .loadUser(request)
            .flatMap { ensureUserLocation(it) }
            .withCacheUpdate()

    /**
     * The cache is written only on success and after ensureUserLocation, so it gets the user
     * returned by the location update when one was made.
     */
    private fun Single<LocalUser>.withCacheUpdate() = doOnSuccess(userCache::updateCurrentUser)

    /**
     * A null or invalid location becomes an IllegalArgumentException error; a valid one is passed
     * to locationByGeo.
     */
    private fun ExtendedLocation?.geoCodedLocation(): Single<ExtendedLocation> {
        return (this?.takeIf { it.isValid() }?.let { geoCoderInteractor.locationByGeo(it) }
                ?: Single.error(IllegalArgumentException("No valid location for key: \$key")))
    }

    // Geocodes the user's location (or the cached custom one) and saves it when the description is missing or stale
    fun ensureUserLocation(localUser: LocalUser): Single<LocalUser> {
        val currentLocation = localUser.location
        // Returns unchanged when the location exists and its description needs no update, or when
        // the user is the anonymous id. A null location goes on to the cache fallback.
        if (currentLocation != null && !currentLocation.isNeedUpdateDescription() || USER_ANON_ID == localUser.id) {
            return Single.just(localUser)
        }
        // Falls back to the cached custom location. With neither location, the user is returned
        // unchanged.
        val location = currentLocation ?: locationCache.get("customlocationkey")?.toEntityLocation()
        // On success this emits the user returned by updateUser. Any geocode or update error
        // resolves to the original localUser, so loads never fail here.
        return location
                ?.let {
                    geoCoder.geoCode(it)
                }
                ?.map { extendedLocation ->
                    JSONObject().put("settings", JSONObject().put("location",
                            extendedLocation.toCommonLocation().toJson(false)))
                }
                ?.flatMap { requestBody ->
                    userApi.updateUser(User.URI.USER(localUser.id), requestBody)
                }
                ?.onErrorReturnItem(localUser)
                ?: Single.just(localUser)
    }

    /**
     * Deletes the push token for the current user and this device's udid, and discards the
     * response body.
     */
    fun logout(): Completable {
        var userId = currentUserId()
        var uid = YRequestManager.getUdid()
        return userApi.deletePushToken(userId, uid)
                .ignoreElement()
    }

    fun changeUserSubscriptionPushSettings(userId: String, enabled: Boolean): Single<UserEntity> {
        return userApi.changeUserSubscriptionPushSettings(userId, enabled)
    }

    // The location manager and cache keep the current location model, the geocoder and LocalUser
    // the older one; the JSON helpers read the current one.
    private fun com.selmetec.youla.location.common.data.model.ExtendedLocation.toEntityLocation() =
        ExtendedLocation(description = description, cityId = cityId, lat = lat, lng = lng,
            isShowExactAddress = isShowExactAddress, shortDescription = shortDescription,
            isMyLocation = isMyLocation, locality = locality)

    private fun ExtendedLocation.toCommonLocation() =
        com.selmetec.youla.location.common.data.model.ExtendedLocation(description = description, cityId = cityId,
            lat = lat, lng = lng, isShowExactAddress = isShowExactAddress, shortDescription = shortDescription,
            isMyLocation = isMyLocation, locality = locality)
}
