/*
 * Parcelable auth list entry for a saved user account, titled by its phone when one is set and by
 * its name otherwise. Equality, hashing and toString are written by hand over all seven
 * constructor fields, and the adapter diff callbacks rely on that equality.
 */
package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserAuthItem constructor(
   private val name: String,
   val phone: String?,
   val imageUrl: String,
   val authData: AuthData,
   val socialUserId: String,
   val buttonTitle: String,
   val buttonImage: Int?
) : AuthAdapterItem {

   /**
    * A null, empty or whitespace-only phone counts as empty; the value is computed once on first
    * read and is not part of the parcel or of equals.
    */
   val isPhoneEmpty: Boolean by lazy {
      phone.isNullOrBlank()
   }

   /**
    * Phone null or "  " yields the name; phone "123" yields "123".
    */
   val title: String
      get() = if (isPhoneEmpty) {
         name
      } else {
         phone.orEmpty()
      }

   /**
    * Always the name, so for an item without a phone the title and subTitle are the same text.
    */
   val subTitle: String
      get() = name

   override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

   /**
    * The id is -1 for every instance, so stable ids cannot tell entries apart.
    */
   override val stableId: Long get() = -1L

   override fun shouldCompareContents(): Boolean = true

   override fun contentsTheSame(item: AdapterItem): Boolean = item is UserAuthItem && item == this

   /**
    * Any two UserAuthItems count as the same item, so only contentsTheSame tells them apart.
    */
   override fun itemsTheSame(item: AdapterItem): Boolean = item is UserAuthItem

   override fun equals(other: Any?): Boolean = if (this === other) {
      true
   } else {
      other is UserAuthItem &&
      name == other.name &&
      phone == other.phone &&
      imageUrl == other.imageUrl &&
      authData == other.authData &&
      socialUserId == other.socialUserId &&
      buttonTitle == other.buttonTitle &&
      buttonImage == other.buttonImage
   }

   override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (phone?.hashCode() ?: 0)
      result = 31 * result + imageUrl.hashCode()
      result = 31 * result + authData.hashCode()
      result = 31 * result + socialUserId.hashCode()
      result = 31 * result + buttonTitle.hashCode()
      result = 31 * result + (buttonImage?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "UserAuthItem(name=$name, phone=$phone, imageUrl=$imageUrl," +
         " authData=$authData, socialUserId=$socialUserId, buttonTitle=$buttonTitle, buttonImage=$buttonImage)"
   }
}
