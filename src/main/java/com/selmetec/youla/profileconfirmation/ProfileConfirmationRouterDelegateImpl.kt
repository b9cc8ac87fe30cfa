/*
 * Turns a user id into a UserAction built as local with closeCurrentScreen set, so performing it
 * also closes the screen that issued it.
 */
package com.selmetec.youla.profileconfirmation

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.appactions.UserAction

import javax.inject.Inject

internal class ProfileConfirmationRouterDelegateImpl @Inject constructor() : ProfileConfirmationRouterDelegate {

    override fun buildUserAction(userId: String): Action {
        return UserAction.Builder()
            .asLocal()
            .id(userId)
            .closeCurrentScreen(true)
            .build()
    }
}
