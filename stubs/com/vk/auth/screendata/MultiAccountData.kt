// Stand-in for the maker's sign-in SDK multi-account screen data (com.vk.auth.screendata.MultiAccountData): the users already in the
// multi-account, how many accounts it may hold, and whether sign-in opens directly.
package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiAccountData(
    val usersInMultiAccount: List<UserId>,
    val accountsLimit: Int = Int.MAX_VALUE,
    val openJustAuth: Boolean = false
) : Parcelable
