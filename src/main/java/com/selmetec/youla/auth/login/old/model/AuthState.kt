/*
 * Parcelable view state of the auth screen; the defaults give an empty, non-loading list with the
 * VK button shown and close hidden.
 */
package com.selmetec.youla.auth.login.old.model

import android.os.Parcelable

import com.selmetec.youla.presentation.model.ViewState

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthState(
  val isLoadingAccounts: Boolean = false,
  val items: List<AuthAdapterItem> = emptyList(),
  val currentPosition: Int = 0,
  val phoneButtonMargin: Int = 0,
  val listHeight: Int = 0,
  val showVkButton: Boolean = true,
  val phoneButtonTitle: String = "",
  val otherAuthButtonTitle: String = "",
  val showClose: Boolean = false,
) : ViewState, Parcelable {
  /**
   * Derived from items, so it is never parcelled separately.
   */
  val hasAccounts: Boolean
    get() = items.isNotEmpty()
}
