/*
 * Parcelable launch arguments for the auth screen; authState is nullable, so callers may pass no
 * saved state.
 */
package com.selmetec.youla.auth.login.old.model

import android.os.Parcelable

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.Parcelize

@Parcelize
class AuthInitData(
  val action: Action,
  val sourceScreenLabel: String,
  val authAction: String,
  val isFirstLaunch: Boolean,
  val authState: AuthState?
) : Parcelable
