/*
 * Bundles a required list screen type with an optional user id and action, all parcelable for
 * passing between screens.
 */
package com.selmetec.youla.user_list.domain.model

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
data class InitialParams(
    val screenType: UserListScreenType,
    val userId: String? = null,
    val action: Action? = null
) : Parcelable
