/*
 * Holds one immutable snapshot of a user list screen: loaded users, page position, loading and
 * refresh flags, and errors.
 */
package com.selmetec.youla.user_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only initialParams lacks a default, so every state must be created with it.
 */
@Parcelize
data class UserListState(
    val users: List<UserItem> = listOf(),
    val currentPage: Int = 0,
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMoreEnabled: Boolean = true,
    val error: Throwable? = null,
    val loadingMoreError: Throwable? = null,
    val selectedUserId: String? = null,
    val isMyUser: Boolean = false,
    val initialParams: InitialParams
) : Parcelable
