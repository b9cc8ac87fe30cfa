/*
 * Builds the app action that opens a user's profile for a given user id.
 */
package com.selmetec.youla.profileconfirmation

import com.selmetec.youla.base.action.api.model.base.Action

interface ProfileConfirmationRouterDelegate {
    fun buildUserAction(userId: String): Action
}
