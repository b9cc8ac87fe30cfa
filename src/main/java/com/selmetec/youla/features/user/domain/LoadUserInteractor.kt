/*
 * Loads a user for a UserAction and turns it into the screen intent to open: an admin profile, a
 * regular user profile or a store. UserService loads the user, then resolveIntent picks the
 * intent. For user profiles that need the subscription tooltip, the tooltip texts are fetched
 * before the intent is emitted. UserProfileTracker tracing wraps the load when the viewed user is
 * not the current one.
 */
package com.selmetec.youla.features.user.domain

import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.admin.AdminProfileIntent
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.features.user_profile.domain.UserProfileTracker
import com.selmetec.youla.features.user_profile.presentation.UserProfileIntent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.store.intent.StoreIntent
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.TooltipTexts
import io.reactivex.Single
import org.json.JSONObject

class LoadUserInteractor(
        private val userService: UserService,
        private val appAlertManager: AppAlertManager,
        private val textRepository: TextRepository,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val userProfileTracker: UserProfileTracker) {

    fun getIntentByAction(
            userAction: UserAction,
            yAction: YAction? = null,
            analyticsJson: JSONObject? = null
    ): Single<YIntent> {
        return loadUser(userAction)
                .doOnSubscribe {
                    // This runs on each subscription, so tracing starts only for other users'
                    // profiles and starts again on every resubscribe.
                    if (userAction.userId != currentUserInfoProvider.getUserId()) userProfileTracker.startTrace()
                }
                .doOnError {
                    // Only upstream load failures reach here, and a successful load does not stop
                    // the trace in this chain.
                    userProfileTracker.stopTrace(false)
                }
                .flatMap { user -> Single.just(resolveIntent(user, yAction, analyticsJson)) }
                .flatMap { intent ->
                    if (intent.isSubscriptionTooltipNeeded())
                        // The texts result is discarded, so zipping only holds back the intent
                        // until the tooltip texts load, and a texts error fails the whole Single.
                        Single.zip(
                                Single.just(intent),
                                textRepository.getTexts(TooltipTexts::class.java)) { intent, _ -> intent }
                    else Single.just(intent)
                }
    }

    private fun resolveIntent(user: UserEntity, action: YAction?, analyticsJson: JSONObject?): YIntent {
        // isAdmin == true treats null as false, and an admin viewing their own profile falls
        // through to the store or profile choice.
        return if (user.isAdmin == true && user.id != currentUserInfoProvider.getUserId())
            AdminProfileIntent()
        else when (user.store) {
            // Users without a store get a profile intent, while others open the store screen by
            // its id without analyticsJson.
            null -> UserProfileIntent()
                    .withUser(user.toLocalUser())
                    .withAnalytics(analyticsJson)
                    .withAction(action)
            else -> StoreIntent(user.store!!.id).withAction(action)
        }
    }

    private fun YIntent.isSubscriptionTooltipNeeded(): Boolean {
        return this is UserProfileIntent &&
                appAlertManager.isNeedShowSubscriptionTooltip()
    }

    private fun loadUser(action: UserAction): Single<UserEntity> {
        return userService.loadUserByAction(action)
    }
}
