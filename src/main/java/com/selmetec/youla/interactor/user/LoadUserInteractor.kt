/*
 * Loads a user through UserService for a UserAction and turns the result into the intent of the
 * screen to open. getIntentByAction drives the chain. It starts a profile trace when the requested
 * user is not the signed-in account and calls stopTrace(false) on any error. It then builds the
 * intent with createIntent, and for user profile intents it may wait for tooltip texts before
 * emitting. createIntent chooses between an admin, store or user profile target by comparing the
 * loaded user's id with the account manager's.
 */
package com.selmetec.youla.interactor.user

import android.content.Context
import android.content.Intent
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.auth.toLocalUser
import com.selmetec.youla.intent.AdminProfileIntent
import com.selmetec.youla.intent.UserProfileIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.texts.TooltipTexts
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.performance.UserProfileTracker
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.services.UserService
import com.selmetec.youla.store.intent.StoreIntent
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.json.JSONObject

class LoadUserInteractor(
    private val userService: UserService,
    private val appAlertManager: AppAlertManager,
    private val textRepository: TextRepository,
    private val accountManager: YAccountManager,
    private val tracker: UserProfileTracker
) {

    fun getIntentByAction(
        userAction: UserAction,
        yAction: YAction?,
        analyticsJson: JSONObject?
    ): Single<YIntent> {
        return loadUserByAction(userAction)
            .doOnSubscribe {
                // The trace runs only when someone else's profile is requested; opening the
                // signed-in user's own profile is not traced.
                if (userAction.userId != accountManager.userId) {
                    tracker.startTrace()
                }
            }
            .doOnError {
                tracker.stopTrace(false)
            }
            .flatMap { user ->
                val resultIntent = createIntent(user, yAction, analyticsJson)

                // The zipped texts are dropped, so the result is the same intent, emitted only
                // after getTexts succeeds; an error from getTexts fails the whole Single.
                if (isLoadTooltipTextsNeeded(resultIntent)) Single.zip(
                    Single.just(resultIntent),
                    textRepository.getTexts(TooltipTexts::class.java),
                    BiFunction { intent, _ -> intent }
                ) else Single.just(resultIntent)
            }
    }

    private fun loadUserByAction(action: UserAction) = userService.loadUserByAction(action)

    private fun createIntent(
        userEntity: UserEntity,
        action: YAction?,
        analyticsJson: JSONObject?
    ): YIntent {
        // Branch order matters: an admin who also owns a store still gets AdminProfileIntent, and
        // a null isAdmin counts as false. The signed-in user's own id always falls through to
        // UserProfileIntent, even with a store.
        return if (userEntity.isAdmin == true && userEntity.id != accountManager.userId) {
            AdminProfileIntent()
        } else if (userEntity.id != accountManager.userId && userEntity.store != null) {
            // The store screen's intent has the newer intent base; this one opens the same target.
            val storeIntent = StoreIntent(userEntity.store!!.id)
            // The anonymous wrapper forwards both methods to StoreIntent, so callers still receive
            // a YIntent.
            object : YIntent() {
                override fun getTargetIntent(context: Context): Intent? = storeIntent.getTargetIntent(context)
                override fun fillUpAndValidateParameters() = storeIntent.fillUpAndValidateParameters()
            }
        } else {
            // The action and analytics may be null here; they are passed through as received.
            UserProfileIntent().apply {
                withUser(userEntity.toLocalUser())
                withAnalytics(analyticsJson)
                withAction(action)
            }
        }
    }

    /**
     * Only user profile intents trigger text loading, and only while the alert manager reports the
     * subscription tooltip as due.
     */
    private fun isLoadTooltipTextsNeeded(intent: YIntent) =
        intent is UserProfileIntent && appAlertManager.isNeedShowSubscriptionTooltip
}
