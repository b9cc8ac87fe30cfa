/*
 * Parcelable holder pairing an id and token with their AuthType.
 */
package com.selmetec.youla.data.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthData (
	val id: String,
	val token: String,
    val socialType: AuthType
): Parcelable
