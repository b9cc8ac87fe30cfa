/*
 * Runs the final sign-up request, then logs in with the entered phone and password, and starts an
 * avatar upload if one was chosen. The model, router, strategy and data holder come from AuthLib
 * at construction and are read again on every attachView, so each attached view uses whatever
 * AuthLib holds at that moment. onAllDataEntered chains signUp into AuthHelper.auth, sends stats,
 * and locks the UI while the chain runs. SignUpAuthObserver receives the result and turns API
 * error codes into dialogs that route back to the matching entry screen, or into a phone
 * re-validation for code 1110.
 */
package com.vk.auth.base

import android.annotation.SuppressLint
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.AuthHelper
import com.vk.auth.api.commands.ValidatePhoneCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.main.AuthCallbackAdapter
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.restore.RestoreReason
import com.vk.superapp.api.states.VkAuthState

abstract class BaseSignUpPresenter<V : SignUpView> : BaseAuthPresenter<V>() {

    protected var signUpModel: SignUpModel = AuthLib.signUpModel
        private set

    final override var signUpRouter: SignUpRouter = AuthLib.signUpRouter
        private set

    final override var signUpStrategy: SignUpStrategy = AuthLib.signUpStrategy
        private set

    final override var signUpData: SignUpDataHolder = AuthLib.signUpDataHolder
        private set

    @SuppressLint("CheckResult")
    fun onAllDataEntered(signUpData: SignUpDataHolder) {
        // The !! asserts mean phone, password and sign-up sid must be filled before this call; if
        // any is missing, a NullPointerException is thrown before any request is sent.
        val phone = signUpData.phone!!
        val password = signUpData.password!!
        val avatarUri = signUpData.avatarUri
        val signUpSid = signUpData.signUpSid!!
        // The command is built from the holder passed in, not from the signUpData property, using
        // client credentials from the current model.
        val command = signUpData.createSignUpCommand(signUpModel.clientId, signUpModel.clientSecret)
        val observer = SignUpAuthObserver(phone, signUpSid)
        signUpModel.signUp(command)
            .doOnComplete {
                statSender.onSignUpSuccess()
            }
            .doOnError {
                statSender.onSignUpError(it)
            }
            .flatMap {
                val state = VkAuthState.byUsernamePassword(phone, password)
                AuthHelper.auth(appContext, signUpModel, state, usersStore, trustedHashProvider, authStateTransformer)
            }
            .doOnNext { result ->
                if (avatarUri != null) {
                    signUpModel.uploadAvatar(result, avatarUri)
                }
            }
            .doOnSubscribe {
                view?.showProgress(true)
                view?.setUiLocked(true)
            }
            .doOnTerminate {
                view?.showProgress(false)
                view?.setUiLocked(false)
            }
            .subscribe(observer)
        // subscribe(observer) returns nothing, so the observer itself is the handle passed to
        // disposeOnDestroy.
        disposeOnDestroy(observer)
    }

    /**
     * An already used phone opens account restore for that phone.
     */
    fun onRestoreRequested(phone: String) {
        // Only the phone is passed to the restore flow; the other two ForgetPassword arguments are
        // null.
        signUpRouter.openRestore(RestoreReason.ForgetPassword(phone, null, null))
    }

    override fun attachView(view: V) {
        super.attachView(view)
        // Re-reading after super.attachView replaces the values captured at construction, so any
        // change to AuthLib between creation and attach is picked up.
        signUpModel = AuthLib.signUpModel
        signUpRouter = AuthLib.signUpRouter
        signUpStrategy = AuthLib.signUpStrategy
        signUpData = AuthLib.signUpDataHolder
    }

    /**
     * Keeps the phone and sign-up sid, so the error branches can open restore or re-validate the
     * phone without reading the data holder again.
     */
    private inner class SignUpAuthObserver(
        private val phone: String,
        private val sid: String
    ) : PresenterAuthObserver() {

        override fun onError(e: Throwable) {
            // Only VK API execution errors are mapped here; every other error goes to the base
            // observer's handling.
            if (e is VKApiExecutionException) {
                // The server text is used only when it is marked as localized; otherwise each
                // branch falls back to its own string resource.
                val message = if (e.hasLocalizedMessage) e.message else null
                when (e.code) {
                    100 -> {
                        val errorMsg = e.errorMsg
                        // The field is found by substring search in errorMsg, checked in the order
                        // name, phone, birthday; for example, an errorMsg containing both "phone"
                        // and "last_name" opens the name screen.
                        when {
                            errorMsg?.contains("first_name") == true || errorMsg?.contains("last_name") == true -> {
                                view?.showDialog(getString(R.string.vk_auth_error), message
                                    ?: getString(R.string.vk_auth_sign_up_invalid_name), getString(R.string.ok), {
                                    signUpRouter.openEnterName()
                                })
                            }
                            errorMsg?.contains("phone") == true -> {
                                view?.showDialog(getString(R.string.vk_auth_error), message
                                    ?: getString(R.string.vk_auth_sign_up_invalid_phone_format), getString(R.string.ok), {
                                    signUpRouter.openEnterPhone()
                                })
                            }
                            errorMsg?.contains("birthday") == true -> {
                                view?.showDialog(getString(R.string.vk_auth_error), message
                                    ?: getString(R.string.vk_auth_sign_up_enter_birthday_too_young), getString(R.string.ok), {
                                    signUpRouter.openEnterBirthday()
                                })
                            }
                            else -> {
                                // Unlike the other branches, this shows e.message even when it is
                                // not localized, and an empty string when it is null.
                                view?.showErrorMessage(e.message ?: "")
                            }
                        }
                    }
                    1000 -> {
                        view?.showDialog(getString(R.string.vk_auth_error), message
                            ?: getString(R.string.vk_auth_sign_up_invalid_phone), getString(R.string.ok), {
                            signUpRouter.openEnterPhone()
                        })
                    }
                    1004 -> {
                        // The view decides what to do; BaseSignUpFragment forwards this to
                        // onRestoreRequested.
                        view?.notifyAboutAlreadyUsedPhone(phone)
                    }
                    1110 -> {
                        view?.showDialog(getString(R.string.vk_auth_error), message
                            ?: getString(R.string.vk_auth_wrong_code), getString(R.string.ok), {
                            // After OK, the phone is validated again using the stored sid and the
                            // model's credentials. On success the phone is recorded in signUpData
                            // as newly validated; any failure shows the flood message.
                            val command = ValidatePhoneCommand(
                                sid,
                                phone,
                                false,
                                signUpModel.clientId,
                                signUpModel.clientSecret,
                                signUpModel.useLibVerify()
                            )
                            val disposable = signUpModel.validatePhone(command)
                                .doOnComplete {
                                    statSender.onValidatePhoneSuccess()
                                }
                                .doOnError {
                                    statSender.onValidatePhoneError(it)
                                }
                                .doOnSubscribe {
                                    view?.showProgress(true)
                                    view?.setUiLocked(true)
                                }
                                .doOnTerminate {
                                    view?.showProgress(false)
                                    view?.setUiLocked(false)
                                }
                                .subscribe({
                                    signUpData.newValidatedPhone(phone)
                                }, {
                                    view?.showErrorMessage(getString(R.string.vk_auth_sign_up_flood))
                                })
                            // The re-validation subscription goes to addToAuth, not to the outer
                            // observer's disposal.
                            addToAuth(disposable)
                        })
                    }
                    1111 -> {
                        view?.showDialog(getString(R.string.vk_auth_error), message
                            ?: getString(R.string.vk_auth_sign_up_unallowable_password), getString(R.string.ok), {
                            signUpRouter.openEnterPassword()
                        })

                    }
                    1113 -> {
                        view?.showDialog(getString(R.string.vk_auth_error), message
                            ?: getString(R.string.vk_auth_sign_up_invalid_session), getString(R.string.ok), {
                            // An invalid session restarts registration through the strategy
                            // instead of opening a single entry screen.
                            signUpStrategy.startRegistration()
                        })
                    }
                    // For this code the message is shown inline, with no dialog or navigation.
                    1119 -> view?.showErrorMessage(message
                        ?: getString(R.string.vk_auth_sign_up_flood))
                    else -> {
                        // For any unlisted code, the localized server message is shown if there is
                        // one; otherwise a generic network error toast appears.
                        if (message != null) {
                            view?.showErrorMessage(message)
                        } else {
                            view?.showErrorToast(getString(R.string.vk_auth_load_network_error))
                        }
                    }
                }
            } else {
                super.onError(e)
            }
        }

        override fun onNext(authResult: AuthResult) {
            // The base result handling runs first, and only then are sign-up listeners notified.
            super.onNext(authResult)
            AuthCallbackAdapter.onSignUp()
        }
    }
}
