/*
 * Activity checks used by AppInitializingStateManager: isFirstAndInfo needs an InfoActivity while
 * createdActivityCount is exactly 1; isNotAuthActivity excludes three auth-flow screens.
 */
@file:JvmName("AppInitializingStateManagerKt")

package com.selmetec.youla

import android.app.Activity

import com.selmetec.youla.activities.auth.LoginActivity
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.activities.user.EditUserNameActivity

fun Activity.isFirstAndInfo(): Boolean = this is InfoActivity && YApplication.createdActivityCount == 1
internal fun Activity.isNotAuthActivity(): Boolean = this !is LoginActivity && this !is PhoneAuthActivity && this !is EditUserNameActivity
