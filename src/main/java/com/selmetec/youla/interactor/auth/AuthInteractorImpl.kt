/*
 * Handles phone-based sign-in and phone-number editing around one immutable PhoneAuthState held in
 * an AtomicReference. Callers set the mode with init and supply the phone and confirmation type,
 * then call startPhoneConfirmation. After that they confirm either with an SMS code
 * (confirmPhoneByCode) or with a LibVerify session and token (completePhoneConfirmation). In edit
 * mode the response goes through updateCurrentUser, which reloads the stored user; in sign-in mode
 * it goes through validateUser, which checks the returned id and token. Both turn failures into
 * result objects, so callers branch on the result type instead of handling errors.
 */
package com.selmetec.youla.interactor.auth

import com.selmetec.youla.analitycs.SettingsAnalytics
import com.selmetec.youla.api.PhoneAuthApi
import com.selmetec.youla.api.PhoneConfirmationApi
import com.selmetec.youla.auth.toLocalUser
import com.selmetec.youla.auth.toUserEntity
import com.selmetec.youla.auth.data.exception.HasAccountException
import com.selmetec.youla.auth.data.exception.NotValidUserException
import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.model.EditUserResult
import com.selmetec.youla.auth.model.PhoneAuthState
import com.selmetec.youla.auth.model.PhoneConfirmationResult
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.models.auth.PhoneConfirmationResponse
import com.selmetec.youla.models.auth.PhoneVerifyInfo
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.services.UserService

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.cast

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import org.json.JSONException

class AuthInteractorImpl @Inject constructor(
        private val deviceIdProvider: DeviceIdProvider,
        private val userService: UserService,
        private val phoneAuthApi: PhoneAuthApi,
        private val phoneConfirmationApi: PhoneConfirmationApi,
        private val settingsAnalytics: SettingsAnalytics,
        private var accountManager: YAccountManager,
        private val abConfigProvider: AbConfigProvider
) : AuthInteractor {
    /**
     * Each update copies the current state with one changed field and sets it back, so the other
     * fields keep their values.
     */
    private val state = AtomicReference(PhoneAuthState())
    /**
     * Read once, on first use. A null device id becomes an empty string, and later changes in the
     * provider are not picked up.
     */
    private val deviceId: String by lazy {
        deviceIdProvider.deviceId ?: ""
    }

    override fun getCurrentState(): PhoneAuthState {
        return state.get()
    }

    override fun isLibVerify(): Boolean {
        return (getCurrentState().phoneConfirmationType == PhoneConfirmationType.LIBVERIFY)
    }

    override fun isLibVerifyEnabled(): Boolean {
        return abConfigProvider.provideAbTestConfig().featureToggles.isAuthVerify
    }

    override fun completePhoneConfirmation(
        sessionId: String,
        token: String,
        modifiedPhone: String
    ): Single<PhoneConfirmationResult> {
        // The mode is read when this method is called, not when the returned Single is subscribed.
        return if (state.get().isEditMode) {
            settingsAnalytics.editNumber()
            phoneAuthApi.verifyConfirmPhone(deviceId, sessionId, token, modifiedPhone).updateCurrentUser()
        } else {
            phoneAuthApi.authByLibVerify(
                    deviceId, sessionId, token,
                    modifiedPhone,
                    userService.provideAuthParams()
            ).validateUser()
        }
    }

    @Throws(JSONException::class)
    override fun confirmPhoneByCode(code: String): Single<PhoneConfirmationResult> {
        // A single snapshot ensures that isEditMode and phone come from the same state.
        val state = state.get()
        return if (state.isEditMode) {
            settingsAnalytics.editNumber()
            phoneAuthApi.confirmPhone(state.phone, code).updateCurrentUser()
        } else {
            phoneAuthApi.auth(deviceId, state.phone, code, userService.provideAuthParams()).validateUser()
        }
    }

    override fun updatePhoneConfirmationType(type: PhoneConfirmationType) {
        state.set(state.get().copy(
                phoneConfirmationType = type
        ))
    }

    override fun updatePhone(phone: String) {
        state.set(state.get().copy(
                phone = phone
        ))
    }

    override fun updateState(state: PhoneAuthState) {
        this.state.set(state)
    }

    override fun init(isEditMode: Boolean) {
        state.set(state.get().copy(isEditMode = isEditMode))
    }

    /**
     * setUser runs only in edit mode and only after a successful update. Errors become
     * ErrorEditUser or ErrorAuth, so the Single itself does not fail. Each stage reads the mode
     * again, so a mode change during the request can give a result type that does not match the
     * earlier step.
     */
    override fun updateUser(currentUser: UserEntity): Single<EditUserResult> =
        userService.updateUser(currentUser.toLocalUser()).doAfterSuccess { user ->
            if (state.get().isEditMode) {
                accountManager.setUser(user)
            }
        }.map {
            val user = it.toUserEntity()
            if (state.get().isEditMode) {
                EditUserResult.SuccessEditUser(user)
            } else {
                EditUserResult.SuccessAuth(user)
            }
        }.onErrorReturn {
            if (state.get().isEditMode) {
                EditUserResult.ErrorEditUser(it)
            } else {
                EditUserResult.ErrorAuth(it)
            }
        }

    override fun startPhoneConfirmation(): Single<PhoneConfirmationResponse> {
        val state = state.get()
        return if (state.isEditMode) {
            // Edit mode starts verification without sending the device id.
            phoneConfirmationApi.startPhoneConfirmationWithVerify(state.phone)
        } else {
            phoneConfirmationApi.startPhoneConfirmation(state.phone, deviceId)
        }
    }

    override fun getUser(): Flowable<UserEntity> =
            accountManager.getUserObservable(null).map { it.toUserEntity() }

    /**
     * The timeout is read from the A/B config at subscription time, not when the method is called.
     */
    override fun getLibVerifyTimeout(): Single<Long> = Single.fromCallable {
        abConfigProvider.provideAbTestConfig().tests.libverifyTimeout
    }

    private fun UserEntity.isValidUser(): Boolean {
        val userId = id
        val userToken = token
        // A user is valid only with a non-null, non-blank token and a non-empty id. For example, a
        // token of "  " fails this check.
        return userToken?.isNotBlank() == true && !userId.isEmpty()
    }

    private fun Single<PhoneVerifyInfo>.updateCurrentUser() = flatMap { verifyInfo ->
        if (verifyInfo.verifyMode == 0) {
            userService.updateCurrentUser().map { user ->
                PhoneConfirmationResult.SuccessEditUser(user.toUserEntity())
            }
        } else {
            Single.just(PhoneConfirmationResult.ErrorEditUser(
                    HasAccountException(verifyInfo, state.get().phone)))
        }
    }.onErrorReturn { PhoneConfirmationResult.ErrorEditUser(it) }

    private fun Single<UserEntity>.validateUser() = flatMap { user ->
        if (user.isValidUser()) {
            // The cast lets both branches share the type Single<PhoneConfirmationResult>.
            Single.just(PhoneConfirmationResult.SuccessAuth(user)).cast<PhoneConfirmationResult>()
        } else {
            // The onErrorReturn below turns this error, like any API failure, into ErrorAuth.
            Single.error(NotValidUserException())
        }
    }.onErrorReturn { PhoneConfirmationResult.ErrorAuth(it) }
}
