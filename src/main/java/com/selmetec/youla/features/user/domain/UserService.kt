/*
 * Reads and updates the signed-in user's profile through UserApi and mirrors most results into
 * AccountCache. Loads go through loadUserByUri: the user is fetched, ensureUserLocation may
 * geocode a location and send it to the server, and the resulting entity is stored in the cache
 * with a source tag of the URI plus " get". Updates to the current user are tagged with the URI
 * plus " put" in the same way. callbackCode is held here so that provideAuthParams can later
 * report whether it matched the new-install code.
 */
package com.selmetec.youla.features.user.domain

import android.net.Uri
import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.base.database.api.model.User.URI
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.user.data.UserApi
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.isValid
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.selmetec.youla.utils.ktx.location
import com.selmetec.youla.utils.ktx.toJson
import com.selmetec.youla.utils.ktx.toLocationSettingsJson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserService @Inject constructor(
    private val accountCache: AccountCache,
    private val authStatusProvider: AuthStatusProvider,
    private val userApi: UserApi,
    private val geoCoder: GeoCoderInteractor,
    private val locationManager: RxLocationManager,
    private val geoCoderInteractor: GeoCoderInteractor
) : UserServiceProvider {

    /**
     * Written by setCallbackCode and clearCallbackCode and read by provideAuthParams;
     * AtomicReference lets these calls come from different threads.
     */
    private val callbackCode = AtomicReference<String?>()

    /**
     * settingsBlock runs right away when this method is called, not when the Single is subscribed.
     */
    override fun updateCurrentUserSettings(key: String, settingsBlock: () -> JSONObject): Single<UserEntity> {
        return putUserSettings(key, settingsBlock())
    }

    /**
     * Wraps the settings under key, so key "push" gives {"push": {...}}, and sends it through the
     * cached update path.
     */
    private fun putUserSettings(key: String, settings: JSONObject): Single<UserEntity> = JSONObject().apply {
        put(key, settings)
    }.run { updateCurrentUserSettings(this) }

    override fun updateCurrentUser(): Single<UserEntity> {
        // Goes through loadUserByUri, so the reloaded user also passes through ensureUserLocation
        // and is written to the cache.
        return loadUserById(accountCache.userId)
    }

    /**
     * Unlike the current-user updates, the response is returned without being saved to
     * AccountCache.
     */
    fun updateUser(user: UserEntity): Single<UserEntity> {
        val uri = URI.USER(user.id)
        val json = JSONObject()
        json.put(USER_ID_FIELD_FIRST_NAME, user.firstName)
        json.put(USER_ID_FIELD_LAST_NAME, user.lastName)
        json.putIfNonNull(USER_ID_FIELD_IMAGE, user.image?.id)
        return userApi.updateUser(uri, json)
    }

    override fun updateShortName(shortName: String): Single<UserEntity> {
        val json = JSONObject().put(USER_ID_FIELD_SHORT_NAME, shortName)
        val uri = URI.USER_SHORT_NAME(currentUserId())
        // The cache source tag looks like "<short-name uri> put".
        return userApi.updateUser(uri, json).saveUserOnSuccess(uri.toString() + METHOD_PUT)
    }

    override fun updateCurrentUserSettings(userJson: JSONObject): Single<UserEntity> {
        val uri = URI.USER(currentUserId())
        return userApi.updateUser(uri, userJson).saveUserOnSuccess(uri.toString() + METHOD_PUT)
    }

    override fun updateCurrentUserSettings(userEntity: UserEntity): Completable {
        // Completes without any request when the user already has a short location description or
        // nobody is authorised.
        return if (!userEntity.location?.shortDescription.isNullOrEmpty() || !authStatusProvider.isAuthorised()) {
            Completable.complete()
        } else {
            // In RxJava 2, a null from getCustomLocation becomes an error here, and that error is
            // logged and swallowed below.
            Single.fromCallable { locationManager.getCustomLocation() }
                .flatMap { location -> requireValidLocation(location) }
                .map { location -> JSONObject().put(USER_ID_FIELD_LOCATION, location.toLocationSettingsJson()) }
                .flatMap { settingsJson -> updateCurrentUserSettings(settingsJson) }
                .ignoreElement()
                .onErrorResumeNext { throwable ->
                    Timber.e(throwable)
                    Completable.complete()
                }
        }
    }

    override fun getUserFlowable(): Flowable<UserEntity> {
        // defer makes the cache check in userFlowableSource happen on each subscription rather
        // than when this method is called.
        return Flowable.defer(::userFlowableSource)
    }

    private fun userFlowableSource(): Publisher<UserEntity> {
        // With no cached user, a single network load is emitted and also cached. Otherwise cache
        // updates are streamed, and a null emission ends the stream with requireNotNull's
        // exception.
        return if (accountCache.get() == null) {
            return loadUserById(accountCache.userId).toFlowable()
        } else accountCache.userFlowable.map { requireNotNull(it) }
    }

    override fun getCachedLocalUserFlowable(): Flowable<UserEntity> {
        // Unlike getUserFlowable, there is no network fallback, so a null in the cache errors the
        // stream.
        return accountCache.userFlowable.map { requireNotNull(it) }
    }

    override fun loadUserById(ownerId: String): Single<UserEntity> {
        val uri = URI.USER(ownerId)
        return loadUserByUri(uri)
    }

    override fun currentUserId(): String {
        return accountCache.userId
    }

    private fun loadUserBySlug(slug: String): Single<UserEntity> {
        val uri = URI.USER_SLUG(slug)
        return loadUserByUri(uri)
    }

    private fun loadUserByUri(uri: Uri): Single<UserEntity> {
        return userApi.loadUser(uri)
            .flatMap(::ensureUserLocation)
            .saveUserOnSuccess("$uri" + METHOD_GET)
    }

    fun ensureUserLocation(localUser: UserEntity): Single<UserEntity> {
        // defer reads currentUserId at subscription time. Only the current, non-"anon" user
        // without a short location description is changed; any other user is returned as is.
        return Single.defer {
            if ("anon" != localUser.id && currentUserId() == localUser.id) {
                if (!localUser.location?.shortDescription.isNullOrEmpty()) {
                    return@defer Single.just(localUser)
                }

                // A stored location is used unless it is the default one; in that case, or when
                // none is stored, the custom location is used. If that is also null, the user is
                // returned unchanged.
                val userLocation = localUser.location?.takeIf { !it.isDefault } ?: locationManager.getCustomLocation()
                // A geocoding or network failure falls back to the original localUser. On success,
                // the server's response becomes the result.
                return@defer userLocation?.let { location ->
                    geoCoder.geoCode(location)
                        .flatMap { location -> sendLocationSettings(localUser, location) }
                        .onErrorReturnItem(localUser)
                } ?: Single.just(localUser)
            }

            return@defer Single.just(localUser)
        }
    }

    private fun sendLocationSettings(localUser: UserEntity, location: ExtendedLocation): Single<UserEntity> {
        val locationJson = location.toJson(false)
        val settings = JSONObject().put(USER_ID_FIELD_LOCATION, locationJson)
        // The location is nested under settings as {"settings": {"location": ...}}.
        val json = JSONObject().apply { put(USER_ID_FIELD_SETTINGS, settings) }

        return userApi.updateUser(URI.USER(localUser.id), json)
    }

    private fun requireValidLocation(requestedLocation: ExtendedLocation?): Single<ExtendedLocation> {
        // A null or invalid location becomes an IllegalArgumentException; a valid one is resolved
        // through locationByGeo.
        return requestedLocation?.takeIf { location ->
            location.isValid()
        }?.let {
            geoCoderInteractor.locationByGeo(it)
        } ?: Single.error(IllegalArgumentException("No valid location for key: \$key"))
    }

    override fun cardReset(): Single<UserEntity> {
        // Sends an empty body, and the response is not written to the cache.
        return userApi.updateUser(URI.CARD_RESET(currentUserId()), JSONObject())
    }

    override fun changeUserSubscriptionPushSettings(userId: String, notificationStatus: Boolean): Single<UserEntity> =
        userApi.changeUserSubscriptionPushSettings(userId, notificationStatus)

    override fun provideAuthParams(): Map<String, String> {
        // new_install is true only when the stored code equals "new_install"; a null or cleared
        // code gives false.
        return mapOf("new_install" to TypeFormatter.paramBooleanValue(NEW_INSTALL == callbackCode.get()))
    }

    fun loadUserByAction(userAction: UserAction): Single<UserEntity> {
        return when {
            // A non-empty id takes priority over the slug; when both are empty, the call fails
            // with IllegalStateException.
            !userAction.userId.isNullOrEmpty() -> loadUserById(userAction.userId!!)
            !userAction.slug.isNullOrEmpty() -> loadUserBySlug(userAction.slug!!)
            else -> Single.error(IllegalStateException("No id or slug"))
        }
    }

    fun setCallbackCode(code: String?) {
        callbackCode.set(code)
    }

    fun clearCallbackCode() {
        callbackCode.set(null)
    }

    private fun Single<UserEntity>.saveUserOnSuccess(uri: String): Single<UserEntity> {
        return doOnSuccess {
            accountCache.updateCurrentUser(it, AccountCacheSource.Network(uri))
        }
    }

    companion object {
        private const val USER_ID_FIELD_LOCATION = "location"
        private const val USER_ID_FIELD_SETTINGS = "settings"
        private const val USER_ID_FIELD_FIRST_NAME = "first_name"
        private const val USER_ID_FIELD_LAST_NAME = "last_name"
        private const val USER_ID_FIELD_IMAGE = "image"
        private const val USER_ID_FIELD_SHORT_NAME = "short_name"

        private const val NEW_INSTALL = "new_install"
        /**
         * The leading space separates the URI from the method in cache source tags.
         */
        private const val METHOD_PUT = " put"
        private const val METHOD_GET = " get"
    }
}
