/*
 * Drives phone authentication, phone editing and account deletion from one PhoneAuthState held in
 * an atomic reference. Callers set the mode with init and the phone with updatePhone. They then
 * call startPhoneConfirmation to request a code, and finish with confirmPhoneByCode or
 * completePhoneConfirmation; each of these reads the state and picks the API call by mode. Server
 * results and errors are folded into PhoneConfirmationResult or EditUserResult values, so the
 * confirmation and updateUser Singles report most failures as result variants rather than as
 * errors.
 */
package com.selmetec.youla.features.auth.domain

import com.selmetec.youla.auth.data.exception.HasAccountException
import com.selmetec.youla.auth.data.exception.NotValidUserException
import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.model.EditUserResult
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.PhoneAuthState
import com.selmetec.youla.auth.model.PhoneConfirmationResult
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.auth.PhoneConfirmationResponse
import com.selmetec.youla.data.model.auth.PhoneVerifyInfo
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.auth.data.PhoneAuthApi
import com.selmetec.youla.features.auth.data.PhoneConfirmationApi
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.user.domain.UserService
import com.selmetec.youla.utils.issues.AccountCacheSource
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class AuthInteractorImpl @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val userService: UserService,
    private val phoneAuthApi: PhoneAuthApi,
    private val phoneConfirmationApi: PhoneConfirmationApi,
    private val userInfoProvider: CurrentUserInfoProvider,
    private val accountManager: YAccountManager,
    private val abConfigProvider: AbConfigProvider,
) : AuthInteractor {

    /**
     * Starts from a default PhoneAuthState. Each update replaces the whole state with a copy that
     * changes one field, so fields such as mode survive a later updatePhone.
     */
    private val phoneAuthStateRef: AtomicReference<PhoneAuthState> = AtomicReference(PhoneAuthState())

    /**
     * The device id is read from the provider once, on first use, and cached; a null id becomes an
     * empty string.
     */
    private val deviceIdLazy = lazy { deviceIdProvider.deviceId.orEmpty() }
    private val deviceId: String by deviceIdLazy

    override val user: Flowable<UserEntity> get() {
        return userInfoProvider.getUserFlowable()
    }

    override fun init(mode: PhoneAuthMode) {
        phoneAuthStateRef.set(phoneAuthStateRef.get().copy(mode = mode))
    }

    override fun updatePhone(phone: String) {
        phoneAuthStateRef.set(phoneAuthStateRef.get().copy(phone = phone))
    }

    /**
     * Mode and phone are read when this is called, so changing the state afterwards does not alter
     * which request is made.
     */
    override fun confirmPhoneByCode(code: String): Single<PhoneConfirmationResult> {
        return phoneAuthStateRef.get().run {
            when (mode) {
                PhoneAuthMode.Auth ->
                    phoneAuthApi.auth(deviceId, phone, code, userService.provideAuthParams())
                        .handleAuthSingle()

                PhoneAuthMode.Edit -> phoneAuthApi
                    .confirmPhone(phone, code)
                    .handleVerifySingle()

                // Deletion yields a Completable; completion becomes SuccessDeleteAccount and any
                // error becomes ErrorDeleteAccount.
                PhoneAuthMode.Delete -> phoneAuthApi
                        .deleteAccount(deviceId, code)
                        .toSingleDefault<PhoneConfirmationResult>(PhoneConfirmationResult.SuccessDeleteAccount())
                        .onErrorReturn { throwable -> mapDeleteAccountError(throwable) }
            }
        }
    }

    override val currentState: PhoneAuthState get() = phoneAuthStateRef.get()

    override val isLibVerifyEnabled: Boolean get() {
        return abConfigProvider.provideAbTestConfig().featureToggles.isAuthVerify
    }

    override fun updatePhoneConfirmationType(type: PhoneConfirmationType) {
        phoneAuthStateRef.set(phoneAuthStateRef.get().copy(phoneConfirmationType = type))
    }

    override fun updateState(state: PhoneAuthState) {
        phoneAuthStateRef.set(state)
    }

    /**
     * True only when the mode supports LibVerify and the chosen confirmation type is LIBVERIFY; a
     * mode with supportsLibVerify false gives false for any type.
     */
    override val isLibVerify: Boolean get() {
        val state = currentState
        return state.mode.supportsLibVerify && state.phoneConfirmationType == PhoneConfirmationType.LIBVERIFY
    }

    override fun completePhoneConfirmation(
        sessionId: String,
        token: String,
        modifiedPhone: String,
    ): Single<PhoneConfirmationResult> {
        return phoneAuthStateRef.get().run {
            when (mode) {
                PhoneAuthMode.Auth -> phoneAuthApi.authByLibVerify(
                    deviceId,
                    sessionId,
                    token,
                    modifiedPhone,
                    userService.provideAuthParams(),
                ).handleAuthSingle()

                PhoneAuthMode.Edit -> phoneAuthApi
                    .verifyConfirmPhone(deviceId, sessionId, token, modifiedPhone)
                    .handleVerifySingle()

                // This throws while the Single is being built, so the caller gets an exception
                // directly instead of an error from the Single.
                PhoneAuthMode.Delete -> throw NotImplementedError("Delete account does not use libVerify")
            }
        }
    }

    override fun updateUser(currentUser: UserEntity): Single<EditUserResult> {
        return userService
            .updateUser(currentUser)
            .doAfterSuccess { u ->
                if (phoneAuthStateRef.get().isEditMode) accountManager.setUser(u, AccountCacheSource.Network("user/${currentUser.id} put"))
            }
            .map { u -> u.mapEditUserSuccess() }
            .onErrorReturn { t -> t.mapEditUserFailure() }
    }

    override fun startPhoneConfirmation(): Single<PhoneConfirmationResponse> {
        return phoneAuthStateRef.get().run {
            when (mode) {
                // Auth and Delete both request a code with the device id; Edit uses the verify
                // variant, which does not take it.
                PhoneAuthMode.Auth -> phoneConfirmationApi.startPhoneConfirmation(phone, deviceId)
                PhoneAuthMode.Edit -> phoneConfirmationApi.startPhoneConfirmationWithVerify(phone)
                PhoneAuthMode.Delete -> phoneConfirmationApi.startPhoneConfirmation(phone, deviceId)
            }
        }
    }

    override fun authB2bUser(email: String, password: String): Single<UserEntity> {
        return phoneAuthApi.authB2BUser(deviceId, email, password)
    }

    /**
     * The timeout is read from the A/B config each time the Single is subscribed.
     */
    override val libVerifyTimeout: Single<Long> get() = Single.fromCallable { abConfigProvider.provideAbTestConfig().tests.libverifyTimeout }

    /**
     * Like the failure mapping below, this picks the variant from isEditMode at the time the
     * result arrives.
     */
    private fun UserEntity.mapEditUserSuccess() = if (phoneAuthStateRef.get().isEditMode)
        EditUserResult.SuccessEditUser(this) else EditUserResult.SuccessAuth(this)

    private fun Throwable.mapEditUserFailure() = if (phoneAuthStateRef.get().isEditMode)
        EditUserResult.ErrorEditUser(this) else EditUserResult.ErrorAuth(this)

    /**
     * A user passes only with a non-blank token and a non-empty id. For example, a token of spaces
     * raises NotValidUserException, which onErrorReturn turns into ErrorAuth just like API errors.
     */
    private fun Single<UserEntity>.handleAuthSingle() = this
        .flatMap { user ->
            if (user.isValidUser())
                Single.just<PhoneConfirmationResult>(PhoneConfirmationResult.SuccessAuth(user))
            else Single.error(NotValidUserException())
        }
        .onErrorReturn { mapAuthError(it) }

    private fun mapAuthError(throwable: Throwable): PhoneConfirmationResult =
        PhoneConfirmationResult.ErrorAuth(throwable)

    private fun mapDeleteAccountError(throwable: Throwable): PhoneConfirmationResult =
        PhoneConfirmationResult.ErrorDeleteAccount(throwable)

    private fun UserEntity.isValidUser() = token?.isNotBlank() == true && id.isNotEmpty()

    /**
     * verifyMode 0 reloads the current user and reports SuccessEditUser. Any other value reports
     * ErrorEditUser with a HasAccountException carrying the info and the phone held in state at
     * that moment. Errors from the API or from the reload also become ErrorEditUser.
     */
    private fun Single<PhoneVerifyInfo>.handleVerifySingle() = this
        .flatMap { info ->
            if (info.verifyMode == 0)
                userService.updateCurrentUser().map { user -> user.toEditSuccess() }
            else Single.just<PhoneConfirmationResult>(PhoneConfirmationResult.ErrorEditUser(HasAccountException(info, phoneAuthStateRef.get().phone)))
        }
        .onErrorReturn { mapEditVerifyError(it) }

    private fun UserEntity.toEditSuccess(): PhoneConfirmationResult = PhoneConfirmationResult.SuccessEditUser(this)

    private fun mapEditVerifyError(throwable: Throwable): PhoneConfirmationResult =
        PhoneConfirmationResult.ErrorEditUser(throwable)
}
