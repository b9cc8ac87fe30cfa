/*
 * Parcelable bundle of inputs for starting auth; only action and authState may be null.
 */
package com.selmetec.youla.auth.presentation.model

import android.os.Parcelable
import com.selmetec.youla.actions.Action
import kotlinx.android.parcel.Parcelize

@Parcelize
class AuthInitData(
   val action: Action?,
   val sourceScreenLabel: String,
   val authAction: String,
   val isFirstLaunch: Boolean,
   val authState: AuthState?
) : Parcelable
