/*
 * Declares the navigation that leaves the user list: opening a user profile with optional
 * analytics JSON, and opening login for a subscribe attempt.
 */
package com.selmetec.youla.user_list.router

import android.content.Context

import com.selmetec.youla.analitycs.api.model.SourceScreen

import org.json.JSONObject

interface UserListExternalRouter {
    fun openUserProfile(context: Context, userId: String, analyticsJson: JSONObject?)
    fun openLogin(context: Context, currentUserId: String, subscribeUserId: String, sourceScreen: SourceScreen)
}
