/*
 * Lists the three kinds of user list, parcelable as a whole.
 */
package com.selmetec.youla.user_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UserListScreenType : Parcelable {
    BLACK_LIST,
    FOLLOWERS,
    FOLLOWINGS
}
