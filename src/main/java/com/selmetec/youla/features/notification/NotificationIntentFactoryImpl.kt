package com.selmetec.youla.features.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.action.api.ActionDisplayParams
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.isIgnore
import com.selmetec.youla.base.utils.ktx.flagCancelCurrentImmutable
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.main.start.createInfoIntent
import javax.inject.Inject

/**
 * Builds the PendingIntent a push notification opens, by push type. Every intent uses request
 * code 0, so intents that differ only in extras share one PendingIntent identity.
 */
class NotificationIntentFactoryImpl @Inject constructor(
    private val context: Application
) {
    private fun createActionIntent(params: ActionDisplayParams): PendingIntent {
        val action: Action = params.action
        // Ignored actions get a bare Intent with no target component.
        val intent: Intent = if (action.isIgnore()) {
            Intent()
        } else {
            createInfoIntent(context, action, null, opensMainActivity(action))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(context, 0, intent, flagCancelCurrentImmutable())
    }

    private fun createPopupIntent(params: ActionDisplayParams): PendingIntent {
        // Analytics travel as an extra, so they reach the popup only when the notification is
        // tapped.
        val intent: Intent = PopupActivity.getInfoPopupPushIntent(
            context,
            params.actionParams.title,
            params.actionParams.text
        ).putExtra("info_push_params", params.actionParams.analytics)
        return PendingIntent.getActivity(context, 0, intent, flagCancelCurrentImmutable())
    }

    private fun createProductIntent(params: ActionDisplayParams): PendingIntent {
        val action = params.action
        // Without Product info the action's main-activity rule applies; with it, the product id
        // goes as the category instead.
        val intent: Intent = if (params.actionAdditionalInfo !is ActionAdditionalInfo.Product) {
            createInfoIntent(context, action, null, opensMainActivity(action))
        } else {
            createInfoIntent(context, action, params.actionParams.productId, null)
        }
        return PendingIntent.getActivity(context, 0, intent, flagCancelCurrentImmutable())
    }

    private fun createCategoryIntent(params: ActionDisplayParams, category: String): PendingIntent {
        val intent: Intent = createInfoIntent(context, params.action, category, null)
        return PendingIntent.getActivity(context, 0, intent, flagCancelCurrentImmutable())
    }

    /**
     * DefaultAction always opens the main activity, YAction decides for itself, and any other
     * action never does.
     */
    private fun opensMainActivity(action: Action): Boolean {
        if (action is DefaultAction) {
            return true
        }
        return if (action is YAction) action.isMainActivityAction() else false
    }

    /**
     * Types 15 and 16 throw, so callers must route them elsewhere first; unknown types fall back
     * to the action intent.
     */
    fun get(params: ActionDisplayParams): PendingIntent {
        val actionParams = params.actionParams
        return when (val type = actionParams.type) {
            1, 13 -> createActionIntent(params)
            2, 5, 7, 9 -> createProductIntent(params)
            6, 8 -> createCategoryIntent(params, "MyProfile")
            // Type 11 is routed by screen: 7 goes to the product, 29 to recommendations, anything
            // else to the action intent.
            11 -> when (actionParams.screen) {
                7 -> createProductIntent(params)
                29 -> createCategoryIntent(params, "recommendation_list")
                else -> createActionIntent(params)
            }
            12 -> createPopupIntent(params)
            // Type 14 resolves exactly like a product intent.
            14 -> createProductIntent(params)
            15, 16 -> throw IllegalStateException("Push type: [$type] should've been handled earlier")
            else -> createActionIntent(params)
        }
    }
}
