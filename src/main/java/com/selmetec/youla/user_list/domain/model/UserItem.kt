/*
 * Describes one user row; isSubscribed defaults to null, so subscription may be unknown.
 */
package com.selmetec.youla.user_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val isBlocked: Boolean,
    val isSubscribed: Boolean? = null
) : Parcelable
