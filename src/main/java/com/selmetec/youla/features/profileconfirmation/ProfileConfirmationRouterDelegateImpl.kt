/*
 * Builds, for a given user id, a local UserAction that also asks for the current screen to be
 * closed.
 */
package com.selmetec.youla.features.profileconfirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.profileconfirmation.ProfileConfirmationRouterDelegate
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ProfileConfirmationRouterDelegateImpl @Inject constructor(): ProfileConfirmationRouterDelegate {
    /**
     * The id goes to the builder unchanged, with no check for empty input.
     */
    override fun buildUserAction(userId: String): Action {
        return UserAction.Builder()
            .asLocal()
            .id(userId)
            .closeCurrentScreen(true)
            .build()
    }
}
