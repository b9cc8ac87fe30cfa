/*
 * Drives a screen that offers existing accounts for migrating a login. It merges accounts from a
 * token lookup with locally cached silent-auth accounts, lets the user pick one, and sends the
 * Continue action to silent auth, a password screen, phone validation or new-account sign-up.
 * Every flow reads and replaces one immutable State through copy, and init must create that State
 * before anything else runs. Network and cache work runs on the io scheduler with results
 * delivered on the main thread, and the presenter's own subscriptions go into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.delegates.password.VkNeedPasswordRouter
import com.vk.auth.delegates.validatephone.VkValidatePhoneRouter
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.screendata.SignUpValidationScreenData
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkcMigrationPasswordForLoginData
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.extensions.addTo
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.FlowType
import com.vk.superapp.api.dto.auth.GetUserInfoByPhone
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class OdnoklassnikiToVkcPresenter(
    private val context: Context,
    private val view: OdnoklassnikiToVkcContract.View
) : OdnoklassnikiToVkcContract.Presenter {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, so init
     * must come before loadUsers, the callbacks and the button handlers.
     */
    lateinit var state: OdnoklassnikiToVkcContract.State

    private val passwordRouter = VkNeedPasswordRouter(context, null)
    private val phoneRouter = VkValidatePhoneRouter(context, false, null)

    private val silentAuthHandler: VkSilentAuthHandler = run {
        // unwrap the context until the hosting FragmentActivity is found
        var realContext = context
        // If the chain ends in a base context that is not a FragmentActivity, the safe cast yields
        // null and the handler is built with a null activity.
        var ctx = realContext; while (realContext is ContextWrapper && realContext !is FragmentActivity) {realContext = realContext.baseContext; ctx = realContext };val activity = ctx as? FragmentActivity
        VkSilentAuthHandler(activity, createSilentAuthCallback()).apply {
            setMigrationCallback(createMigrationCallback())
        }
    }

    private var disposables = CompositeDisposable()

    override fun init(
        fullName: String,
        serviceName: String,
        avatarUrl: String,
        serviceAvatar: Bitmap?,
        sakToken: String
    ) {
        val user = VkcMigrationUserInfo(fullName, serviceName, avatarUrl, serviceAvatar)

        state = OdnoklassnikiToVkcContract.State(
            mainInformation = user,
            userList = emptyList(),
            sid = null,
            maskedPhone = null,
            sakToken = sakToken,
            flowType = null
        )

        VkClientAuthLib.updateProvidersAmount()

        // Loading needs state to be set first, because readTokenSource reads state.sakToken.
        loadUsers()

        // Events from the extended fragment bus reuse the same paths as the screen's own buttons,
        // and the subscription is kept in disposables so onDestroy stops it.
        extendedFragmentBus.events
            .subscribe { event ->
                when (event) {
                    is Event.LogInEvent -> loginWithAnotherPhone()
                    is Event.ChoseUserEvent -> onUserChosen(event.user)
                }
            }.addTo(disposables)
    }

    override fun loadUsers() {
        view.showLoadingState(state)

        RegistrationFunnel.onVkcMigrationLoading()

        // Zip waits for an item from each source, the token lookup and the refreshed cache, then
        // combineData merges them into the response and an ordered user list.
        Observable.zip(
            readTokenSource(),
            getCachedUserSource(),
            ::combineData
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                state = state.copy(
                    userList = pair.second,
                    sid = pair.first.sid,
                    flowType = pair.first.flowType,
                    maskedPhone = pair.first.maskedPhone
                )

                // The first user is preselected, and because combineData puts cached users first,
                // a cached silent-auth account wins over the token-derived one when both exist.
                pair.second.firstOrNull()
                    ?.let { onUserChosen(it) }

                view.showResult(state)
            }, {
                // API error code 1115 is routed to the invalid-token message, and any other
                // failure, including network errors, shows the generic error state.
                if (it is VKApiExecutionException && it.code == 1115) {
                    RegistrationFunnel.vkcMigrationTokenError()

                    view.showInvalidTokenError()
                } else {
                    RegistrationFunnel.vkcMigrationNetworkError()

                    view.showErrorState()
                }
            }).addTo(disposables)
    }

    override fun loginWithAnotherPhone() {
        RegistrationFunnel.vkcMigrationNewUserScreen()

        view.startNewAccFlow(state.sid)
    }

    override fun onUserChosen(user: UserInfo) {
        // Equality is data-class equality over all fields, so only entries equal to the given user
        // become chosen and all others are cleared.
        state = state.copy(
            userList = state.userList.map { it.copy(chosen = it == user) }
        )
        view.showResult(state)
    }

    private fun createSilentAuthCallback() = object : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {

        override fun reloadUser() {
            // A reload fetches the whole list again, and the first user is preselected anew.
            loadUsers()
        }

        override fun onShowProgress() {
            view.showButtonLoading(true)
        }

        override fun onHideProgress() {
            view.showButtonLoading(false)
        }

        override fun onCommonError(error: Throwable, errorMessage: String) {
            view.showToast(errorMessage)
        }

        override fun onExchangeSilentTokenError(errorMessage: String) {
            view.showToast(errorMessage)
        }

        override fun onNetworkError(error: IOException, errorMessage: String) {
            view.showToast(errorMessage)
        }
    }

    private fun createMigrationCallback() = object : VkSilentAuthHandler.VkcMigrationCallback {

        override fun onPasswordRequired(sid: String) {
            // The sid from silent auth replaces the stored one so the password screen sends it;
            // first throws NoSuchElementException if no user is chosen.
            state = state.copy(sid = sid)

            state
                .userList
                .first { it.chosen }
                .let {
                    openPasswordScreen(it)
                }
        }
    }

    private fun openPasswordScreen(user: UserInfo) {
        passwordRouter.openEnterPassword(
            VkcMigrationPasswordForLoginData(
                state.sid.orEmpty(),
                VkAskPasswordData.User(user.fullName, user.phone, user.avatarUrl)
            )
        )
    }

    private fun validatePhone() {
        val model = VkClientAuthLib.authModel

        // Validation reuses the stored sid and takes libverify use from the auth model, and the
        // button spinner is shown on subscribe and cleared in doFinally after both success and
        // failure.
        model.validatePhone(
            state.sid,
            "",
            false,
            model.libverifyInfo.useLibverify
        )
            .doOnSubscribe { view.showButtonLoading(true) }
            .doFinally { view.showButtonLoading(false) }
            .subscribe({
                val sid = state.sid

                // The phone screen shows the masked phone, or an empty string when none was
                // returned.
                val signUpValidationScreenData = SignUpValidationScreenData.Phone(
                    "",
                    state.maskedPhone ?: "",
                    sid,
                    true
                )

                phoneRouter.openAuthAfterPhoneConfirmation(
                    VkValidatePhoneRouterInfo(
                        true,
                        signUpValidationScreenData,
                        signUpValidationScreenData.sid,
                        null,
                        VkAuthMetaInfo()
                    )
                )
            }, {
                view.showErrorState()

                // The error state is shown first, then a detailed message built from the
                // throwable.
                val error = VkAuthErrorsUtils.getDetailedError(context, it)
                view.showError(error)
            })
            .addTo(disposables)
    }

    private fun combineData(
        secondUser: GetUserInfoByPhone,
        cachedUsers: List<SilentAuthInfo>
    ): Pair<GetUserInfoByPhone, List<UserInfo>> {
        val result = ArrayList<UserInfo>()

        // Cached accounts come first in cache order, and the token user, present only when the
        // response has a profile, is added last; for example, two cached accounts plus a profile
        // give three users and vkcMigrationAccountsFound(2, true).
        val list = OkParserUtils.silentToUsers(cachedUsers)
        val user = OkParserUtils.mainInfoToUser(secondUser)

        result.addAll(list)
        user?.let { result.add(it) }

        if (result.isEmpty()) {
            // When there are no accounts at all, a missing isOldPhone flag counts as false.
            RegistrationFunnel.vkcMigrationNoAccounts(secondUser.isOldPhone ?: false)
        } else {
            RegistrationFunnel.vkcMigrationAccountsFound(list.size, user != null)
        }

        return secondUser to result
    }

    private fun readTokenSource() = superappApi.auth.getUserInfoByToken(state.sakToken)

    /**
     * Emits the cached list when the provider's refresh callback runs, with a null cache becoming
     * an empty list, then completes so zip can finish.
     */
    private fun getCachedUserSource() = Observable.create<List<SilentAuthInfo>> { emitter ->
        VkClientAuthLib.vkSilentAuthInfoProvider.updateCache {
            emitter.onNext(VkClientAuthLib.vkSilentAuthInfoProvider.cachedUsers ?: emptyList())
            emitter.onComplete()
        }
    }

    override fun continueButtonCLick() {
        // A chosen user is required; first throws NoSuchElementException when none is marked or
        // the list is empty.
        val chosenUser = state.userList.first { it.chosen }

        val silentUser = chosenUser.silentUser

        // Cached accounts carry their SilentAuthInfo and go through silent auth, while the
        // token-derived account has none, so its route depends on the flow type from the token
        // lookup, and a null or other flow type starts a new account.
        if (silentUser != null) {
            silentAuthHandler.authUser(silentUser, VkAuthMetaInfo.EMPTY)
        } else {
            when (state.flowType) {
                FlowType.PASSWORD -> {
                    openPasswordScreen(chosenUser)
                }
                FlowType.VERIFIED_PHONE -> {
                    validatePhone()
                }
                else -> view.startNewAccFlow(state.sid)
            }
        }
    }

    override fun getUserListForExtendedFragment(userToDrop: Int): List<UserInfo> {
        // Returns the list without its first userToDrop entries: a count at or above the size
        // gives an empty list, and a negative count throws IllegalArgumentException.
        return state.userList.drop(userToDrop)
    }

    override fun onDestroy() {
        // Once disposed, the CompositeDisposable also disposes anything added to it later right
        // away.
        disposables.dispose()
    }
}
