/*
 * Authenticates a passport profile that carries a superapp token (SAT) and reports only success or
 * failure to the caller. The flow succeeds at once when there is no token or the token's user id
 * matches the current superapp auth user. Otherwise it looks for a silent-auth entry with the
 * profile's user hash and signs in through it. When there is no hash, no match or the lookup
 * fails, it validates the token instead, which leads to password entry, phone validation or
 * failure. Every subscription is added to the caller's CompositeDisposable, so disposing it
 * cancels pending steps, and construction needs a context that unwraps to a FragmentActivity.
 */
package com.vk.auth.satauth

import com.vk.auth.passport.ProfileShortInfoWithSATProvider
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.auth.delegates.password.VkNeedPasswordContract
import com.vk.auth.delegates.password.VkNeedPasswordDelegate
import com.vk.auth.delegates.validatephone.VkValidatePhoneContract
import com.vk.auth.delegates.validatephone.VkValidatePhoneDelegate
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.passport.VkBasePassportModel
import com.vk.auth.passport.VkPassportContract
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordSATLoginData
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.extensions.addTo
import com.vk.core.util.Optional
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VkSatAuthenticatorDelegate(
        val context: Context,
        private val model: VkBasePassportModel = VkBasePassportModel(),
        private val onProfileInfoReloadListener: ((VkPassportContract.PassportData) -> Unit)? = null
) {

    /**
     * Lazy because createApiErrorHandler reads view, which is declared below; an eager initializer
     * would run before view is assigned and dereference null.
     */
    private val apiErrorHandler by lazy { createApiErrorHandler(this) }

    // Unwraps context wrappers until the hosting FragmentActivity is reached
    private val view: VkSatAuthenticatorView = run {
        var current = context
        while (current !is FragmentActivity && current is ContextWrapper) {
            current = (current as ContextWrapper).baseContext
        }
        // If the wrapper chain ends without a FragmentActivity, activity is null and the !! below
        // throws during construction.
        val activity: Activity? = if (current is FragmentActivity) current else null
        VkSatAuthenticatorView(activity!! as FragmentActivity)
    }
    /**
     * Shares the activity found for the view, so screens opened by the router and the dialogs
     * shown by the view use the same host.
     */
    private val router: VkSatAuthenticatorRouter = VkSatAuthenticatorRouter(view.activity)

    /**
     * Adapts the phone-validation view contract onto the SAT view; input errors and
     * passkey-unavailable messages are both shown as plain error dialogs.
     */
    private val validatePhoneDelegate: VkValidatePhoneDelegate = VkValidatePhoneDelegate(
            object : VkValidatePhoneContract.View {
                override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
                    return view.createCommonApiErrorViewDelegate()
                }

                override fun showErrorDialog(message: String) {
                    view.showErrorDialog(message)
                }

                override fun showErrorToast(message: String) {
                    view.showErrorToast(message)
                }

                override fun showInputError(message: String) {
                    view.showErrorDialog(message)
                }

                override fun showPasskeyUnavailableDialog(message: String) {
                    view.showErrorDialog(message)
                }

                override fun showProgress(show: Boolean) {
                    view.showProgress(show)
                }
            },
            router
    )

    /**
     * Only forwards the password screen request to the router; its results reach the caller
     * through the CallbackAdapter passed to onNeedPassword.
     */
    private val needPasswordDelegate: VkNeedPasswordDelegate = VkNeedPasswordDelegate(
            object : VkNeedPasswordContract.Router {
                override fun openEnterPassword(data: VkAskPasswordData) {
                    router.openEnterPassword(data)
                }
            }
    )

    /**
     * Loads passport data through the model, with reloadData passed straight to it, and runs the
     * data-based overload for each emitted value; a common API error is logged, fails the
     * callback, then is shown.
     */
    fun authBySAT(reloadData: Boolean, callback: VkSatAuthenticatorContract.Callback, disposables: CompositeDisposable) {
        view.wrapProgress(model.loadData(reloadData)).subscribeWithApiErrorHandle(
            apiErrorHandler,
            onNext = { authBySAT(it, callback, disposables) },
            onCommonError = { commonError ->
                VKCLogger.e(commonError.error)
                callback.onFail()
                commonError.show()
            }
        ).addTo(disposables)
    }

    /**
     * Steps run in a fixed order: no token or matching user id → success; missing user hash →
     * token validation; otherwise a silent-auth lookup. For example, a token whose payload userId
     * is 42 while the current auth userId is also 42 ends in onSuccess with no further requests.
     */
    fun authBySAT(shownData: VkPassportContract.PassportData, callback: VkSatAuthenticatorContract.Callback, disposables: CompositeDisposable) {
        val adapter = CallbackAdapter(callback)
        val shownSuperappToken = shownData.superappToken
        val profileInfo = shownData.profileShortInfo
        val profileUid = profileInfo.userHash
        val payload = profileInfo.payload

        if (shownSuperappToken == null || superappAuth.getAuth().userId == payload?.userId) {
            if (shownSuperappToken == null) {
                VKCLogger.d("There is no SAT!")
            } else {
                VKCLogger.d("uid in SAT = uid un VKC")
            }
            callback.onSuccess()
            return
        }

        // With no user hash there is nothing to match silent-auth entries against, so the token is
        // validated directly.
        if (profileUid.isNullOrEmpty()) {
            VKCLogger.e("Wtf, there is no user hash?")
            validateSatToken(shownData, adapter, disposables)
            return
        }

        // The silent-auth infos are read on the computation scheduler, under a progress wrapper;
        // the first entry with the same user hash is wrapped in Optional so that a missing match
        // becomes an empty value and not a null inside the Single.
        val getSilentAuthInfo = view.wrapProgress(Single
            .fromCallable { VkClientAuthLib.vkSilentAuthInfoProvider.getSilentAuthInfos() })
            .subscribeOn(SuperappBrowserCore.computationScheduler)
            .map { list -> Optional.of(list.find { it.userHash == profileUid }) }

        val disposable = getSilentAuthInfo
            .subscribe({ optionalInfo ->
                val silentAuthInfo = optionalInfo.value
                if (silentAuthInfo != null) {
                    VKCLogger.d("User was found!")
                    val callback = VkSatSilentAuthCallback(view, adapter)
                    val delegate = VkSilentAuthHandler(view.activity, callback)
                    // Signs in with the matched entry as an internal silent-auth source;
                    // VkSatSilentAuthCallback reports the outcome through the adapter, and the
                    // returned disposable joins the caller's set.
                    delegate.authUser(silentAuthInfo, VkAuthMetaInfo(silentAuthSource = SilentAuthSource.INTERNAL)).addTo(disposables)
                } else {
                    VKCLogger.e("User wasn't found! (no error)")
                    validateSatToken(shownData, adapter, disposables)
                }
            }, { e ->
                VKCLogger.e("User wasn't found!", e)
                // A lookup error is handled like a missing match, so failing to read silent-auth
                // infos still leads to token validation rather than to failure.
                validateSatToken(shownData, adapter, disposables)
            })
        disposable.addTo(disposables)
    }

    /**
     * Validates the token with ProfileShortInfoWithSATProvider and then branches on the result:
     * password entry when needPassword is set, phone validation when the profile has a phone
     * number, and failure otherwise.
     */
    private fun validateSatToken(
            data: VkPassportContract.PassportData,
            adapter: CallbackAdapter,
            disposables: CompositeDisposable
    ) {
        val providerData = VkPassportContract.ProfileProviderData(data.profileShortInfo, data.superappToken)
        view.wrapProgress(ProfileShortInfoWithSATProvider().validateSAT(providerData))
            .subscribeWithApiErrorHandle(
                apiErrorHandler,
                onNext = { (result, newData) ->
                    val profile = providerData.profileData

                    if (newData !== providerData) {
                        // Runs only when validateSAT returned a data object that differs by
                        // reference from the one it was given.
                        onProfileInfoReloadListener?.invoke(data)
                    }

                    if (result.needPassword) {
                        // The password screen shows the name, phone and avatar of the profile that
                        // was sent for validation, together with the sid from the validation
                        // result.
                        val model = VkAskPasswordSATLoginData(
                            sid = result.sid,
                            user = VkAskPasswordData.User(
                                fullName = profile.fullName,
                                phone = profile.phone,
                                avatar = profile.photo200
                            )
                        )
                        needPasswordDelegate.onNeedPassword(model, adapter)
                    } else {
                        val phone = profile.phone
                        val sid = result.sid
                        if (!phone.isNullOrEmpty()) {
                            val shownData = VerificationScreenData.Phone("", phone, sid)
                            val metaInfo = VkAuthMetaInfo(silentAuthSource = SilentAuthSource.INTERNAL)
                            // The delegate's outcome reaches the caller through the adapter, and
                            // its disposable is added to the caller's set.
                            validatePhoneDelegate.validatePhone(shownData, metaInfo, false, adapter).addTo(disposables)
                        } else {
                            // Without a phone number no verification screen can be opened, so the
                            // caller receives onFail.
                            adapter.onError()
                        }
                    }
                },
                onCommonError = { commonError ->
                    val error = commonError.error
                    commonError.show {
                        // A detailed message is built from the error and shown through the view;
                        // afterwards the adapter reports failure whether or not the error was
                        // displayed.
                        view.showError(VkAuthErrorsUtils.getDetailedError(VkClientAuthLib.appContext, error))
                    }
                    adapter.onError()
                }
            ).addTo(disposables)
    }

    /**
     * Narrows the delegates' callback to the caller's two outcomes; the AuthResult and the
     * Throwable are both dropped.
     */
    private class CallbackAdapter(private val callback: VkSatAuthenticatorContract.Callback) : VkAuthDelegateCallback {
        override fun onSuccess(authResult: AuthResult) {
            callback.onSuccess()
        }
        override fun onError(e: Throwable?) {
            callback.onFail()
        }
    }

    companion object {

        /**
         * Builds the API error handler on an error-view delegate created by this delegate's view.
         */
        private fun createApiErrorHandler(delegate: VkSatAuthenticatorDelegate): CommonApiErrorHandler {
            return CommonApiErrorHandlerFactory.fromDelegate(delegate.view.createCommonApiErrorViewDelegate())
        }

    }

}
