/*
 * Account entry in the auth list; its title is the phone unless the phone is blank, in which case
 * it is the name.
 */
package com.selmetec.youla.auth.login.old.model

import androidx.annotation.DrawableRes

import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.presentation.model.AdapterItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAuthItem(
  val name: String,
  val phone: String?,
  val imageUrl: String,
  val authData: AuthData,
  val buttonTitle: String,
  @DrawableRes
  val buttonImage: Int?,
) : AuthAdapterItem {
  /**
   * Cached on first access and not parcelled, since it lives outside the constructor.
   */
  private val phoneEmpty by lazy { phone.isNullOrBlank() }
  val subTitle: String get() = name
  val isPhoneEmpty: Boolean get() = phoneEmpty
  val title: String get() = if(isPhoneEmpty) name else phone.orEmpty()

  /**
   * Any two UserAuthItems count as the same item, so diffing relies on contentsTheSame.
   */
  override fun itemsTheSame(item: AdapterItem): Boolean =
    item is UserAuthItem

  override fun contentsTheSame(item: AdapterItem): Boolean =
    item is UserAuthItem && item == this
}
