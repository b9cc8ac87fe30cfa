/*
 * Builds the PendingIntent a notification fires when tapped. It picks a builder by the push type
 * in ActionParams and, for type 11, by its screen. Each builder creates an Intent through
 * createInfoIntent or PopupActivity and wraps it with PendingIntent.getActivity using request code
 * 0, so pending intents are told apart only by their Intents' filter fields. Types 15 and 16 are
 * rejected, and unknown types fall back to the action intent.
 */
package com.selmetec.youla.presentation.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.actions.DefaultAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.isIgnore
import com.selmetec.youla.activities.info.createInfoIntent
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.utils.ktx.flagCancelCurrentImmutable
import javax.inject.Inject

class NotificationIntentFactoryImpl @Inject constructor(
    private val context: Application
) {
    private fun createActionIntent(params: ActionDisplayParams): PendingIntent {
        val action: Action = params.action
        // An ignored action gets an empty Intent with no target component.
        val intent: Intent = if (action.isIgnore()) {
            Intent()
        } else {
            // Only this builder adds NEW_TASK and CLEAR_TOP; the other builders pass the result of
            // createInfoIntent on unchanged.
            context.createInfoIntent(
                action,
                null,
                opensMainActivity(action)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            flagCancelCurrentImmutable()
        )
    }

    private fun createPopupIntent(params: ActionDisplayParams): PendingIntent {
        val title: String? = params.actionParams.title
        val text: String? = params.actionParams.text
        // Analytics travel with the intent as an extra instead of being reported here, unlike the
        // foreground popup in ActionDisplayHandlerImpl.
        val intent: Intent = PopupActivity.getInfoPopupPushIntent(context, title, text).putExtra(
            "info_push_params",
            params.actionParams.analytics
        )
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            flagCancelCurrentImmutable()
        )
    }

    private fun createProductIntent(params: ActionDisplayParams): PendingIntent {
        val action = params.action
        // With Product info, the product id is passed and the main-activity argument is null;
        // otherwise no id is passed and opensMainActivity decides. For example, type 2 with Empty
        // info takes the first branch.
        val intent: Intent = if (params.actionAdditionalInfo !is ActionAdditionalInfo.Product) {
            context.createInfoIntent(
                action,
                null,
                opensMainActivity(action)
            )
        } else {
            context.createInfoIntent(
                action,
                params.actionParams.productId,
                null
            )
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            flagCancelCurrentImmutable()
        )
    }

    private fun createProfileIntent(params: ActionDisplayParams): PendingIntent {
        val intent: Intent = context.createInfoIntent(
            params.action,
            "MyProfile",
            null
        )
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            flagCancelCurrentImmutable()
        )
    }

    private fun createRecommendationIntent(params: ActionDisplayParams): PendingIntent {
        val intent: Intent = context.createInfoIntent(
            params.action,
            "recommendation_list",
            null
        )
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            flagCancelCurrentImmutable()
        )
    }

    /**
     * DefaultAction always opens the main activity, a YAction decides for itself, and any other
     * Action does not.
     */
    private fun opensMainActivity(action: Action): Boolean {
        if (action is DefaultAction) {
            return true
        }
        return if (action is YAction) action.isMainActivityAction() else false
    }

    fun get(params: ActionDisplayParams): PendingIntent {
        val actionParams = params.actionParams
        val type = actionParams.type
        return when (type) {
            1,
            13 -> createActionIntent(params)

            2,
            5,
            7,
            9 -> createProductIntent(params)

            6,
            8 -> createProfileIntent(params)

            11 -> {
                // Example: type 11 with screen 29 gives the recommendation intent, with screen 7
                // the product intent, and with screen 3 the action intent.
                when (actionParams.screen) {
                    7 -> createProductIntent(params)
                    29 -> createRecommendationIntent(params)
                    else -> createActionIntent(params)
                }
            }

            12 -> createPopupIntent(params)

            14 -> createFallbackIntent(params)

            // These types must be handled before this factory is called; reaching this branch
            // throws rather than falling back.
            15,
            16 -> throw IllegalStateException("Push type: [$type] should've been handled earlier")

            else -> createActionIntent(params)
        }
    }

    /**
     * Type 14 builds exactly the same intent as the product types.
     */
    private fun createFallbackIntent(params: ActionDisplayParams) = createProductIntent(params)
}
