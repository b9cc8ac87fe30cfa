/*
 * Parcelable auth screen state in which every field has a default, so AuthState() means no
 * accounts, not loading, VK button shown and close hidden.
 */
package com.selmetec.youla.auth.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthState(
   val isLoadingAccounts: Boolean = false,
   val items: List<AuthAdapterItem> = emptyList(),
   private val currentPosition: Int = 0,
   val phoneButtonMargin: Int = 0,
   val listHeight: Int = 0,
   val showVkButton: Boolean = true,
   val phoneButtonTitle: String = "",
   val otherAuthButtonTitle: String = "",
   val showClose: Boolean = false
) : Parcelable {

   /**
    * True whenever items is non-empty, even while isLoadingAccounts is true.
    */
   val hasAccounts: Boolean
      get() = items.isNotEmpty()
}
